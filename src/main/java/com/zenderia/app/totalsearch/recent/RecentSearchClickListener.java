/*
 * Passes a debounced click on the recent-search subject to RecentItemHolder.searchByRecent with
 * the clicked view; RecentItemHolder_ViewBinding creates it and clears it in unbind.
 */
package com.zenderia.app.totalsearch.recent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecentSearchClickListener extends DebouncingOnClickListener {
    final RecentItemHolder_ViewBinding binding;
    final RecentItemHolder holder;

    RecentSearchClickListener(RecentItemHolder_ViewBinding binding, RecentItemHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override public void doClick(View p0) {
        holder.searchByRecent(p0);
    }
}
