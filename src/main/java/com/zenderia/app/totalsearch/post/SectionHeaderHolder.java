/*
 * Wraps a header view for the sticky grid and adds no fields or behaviour of its own.
 */
package com.zenderia.app.totalsearch.post;

import android.view.View;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;

class SectionHeaderHolder extends StickyHeaderGridAdapter.HeaderViewHolder {

    SectionHeaderHolder(View itemView) {
        super(itemView);
    }

}
