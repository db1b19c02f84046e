/*
 * Debounced click listener that passes the clicked view to the holder's showRank; the ButterKnife
 * base class drops rapid repeat taps first.
 */
package com.zenderia.app.totalsearch.total;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same pattern as the issue listener, but it routes to the rank action.
 */
class RankClickListener extends DebouncingOnClickListener {
  final IssueLiveRankHolder_ViewBinding binding;

  final IssueLiveRankHolder holder;

  RankClickListener(IssueLiveRankHolder_ViewBinding binding, IssueLiveRankHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.showRank(view);
  }
}
