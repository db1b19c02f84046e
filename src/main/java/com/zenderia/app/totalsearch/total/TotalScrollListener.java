/*
 * Calls the fragment's updateScrollState after every scroll step, ignoring the dx and dy deltas.
 */
package com.zenderia.app.totalsearch.total;

import androidx.recyclerview.widget.RecyclerView;

class TotalScrollListener extends RecyclerView.OnScrollListener {

  final TotalMainFragment fragment;

  TotalScrollListener(TotalMainFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    fragment.updateScrollState();
  }
}
