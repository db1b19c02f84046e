/*
 * Holds the inflated placeholder row that TotalPostAdapter shows when a result page has no posts.
 */
package com.zenderia.app.totalsearch.post;

import android.view.View;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;

class EmptyStateHolder extends StickyHeaderGridAdapter.ItemViewHolder {
    EmptyStateHolder(View itemView) {
        super(itemView);
    }
}
