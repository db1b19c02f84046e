/*
 * Holds the placeholder row shown when a search returns no results; it needs no binding or state.
 */
package com.zenderia.app.totalsearch.wiki;

import android.view.View;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;

class TotalWikiEmptyHolder extends StickyHeaderGridAdapter.ItemViewHolder {
    TotalWikiEmptyHolder(View itemView) {
        super(itemView);
    }
}
