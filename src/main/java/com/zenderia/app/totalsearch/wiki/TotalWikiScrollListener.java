/*
 * Reports every scroll of the results list to the fragment, which then tells the activity whether
 * the list sits at its top or has been scrolled.
 */
package com.zenderia.app.totalsearch.wiki;

import androidx.recyclerview.widget.RecyclerView;

class TotalWikiScrollListener extends RecyclerView.OnScrollListener {
    final TotalWikiFragment fragment;

    TotalWikiScrollListener(TotalWikiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.updateScrollState();
    }
}
