/*
 * Forwards clicks on the title filter button to the header holder's onFilterClicked, which selects
 * title search because the clicked view carries the title id. The debouncing base class drops
 * rapid repeat clicks.
 */
package com.zenderia.app.totalsearch.wiki;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TotalWikiRecencyClickListener extends DebouncingOnClickListener {
    final TotalWikiHeaderHolder_ViewBinding binding;
    final TotalWikiHeaderHolder holder;

    TotalWikiRecencyClickListener(TotalWikiHeaderHolder_ViewBinding binding, TotalWikiHeaderHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onFilterClicked(view);
    }
}
