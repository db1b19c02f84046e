/*
 * Holder for divider rows, which the adapter creates for null item entries and never binds.
 */
package com.zenderia.app.totalsearch.gallery;

import android.view.View;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;

class TotalGalleryDividerHolder extends StickyHeaderGridAdapter.ItemViewHolder {
    TotalGalleryDividerHolder(View itemView) {
        super(itemView);
    }
}
