/*
 * Asks the fragment to refresh its scroll state on every scroll callback, whatever the horizontal
 * and vertical offsets are.
 */
package com.zenderia.app.totalsearch.post;

import androidx.recyclerview.widget.RecyclerView;

class PostScrollListener extends RecyclerView.OnScrollListener {
    final TotalPostFragment fragment;

    PostScrollListener(TotalPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onScrolled(RecyclerView view, int x, int y) {
        fragment.updateScrollState();
    }
}
