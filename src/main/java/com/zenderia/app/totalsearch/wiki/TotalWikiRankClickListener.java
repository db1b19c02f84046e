/*
 * Forwards clicks on the content filter button to the header holder's onFilterClicked, which reads
 * the clicked view's id to choose content search. The debouncing base class from Butter Knife
 * drops repeat clicks that arrive too quickly.
 */
package com.zenderia.app.totalsearch.wiki;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TotalWikiRankClickListener extends DebouncingOnClickListener {
    final TotalWikiHeaderHolder_ViewBinding binding;
    final TotalWikiHeaderHolder holder;

    TotalWikiRankClickListener(TotalWikiHeaderHolder_ViewBinding binding, TotalWikiHeaderHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onFilterClicked(view);
    }
}
