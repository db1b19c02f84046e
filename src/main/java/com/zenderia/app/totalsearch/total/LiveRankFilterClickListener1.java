/*
 * Debounced click listener that hands the clicked view to the holder's onFilterClick. The four
 * numbered filter listeners are identical, so the view argument is the only thing that tells their
 * clicks apart.
 */
package com.zenderia.app.totalsearch.total;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveRankFilterClickListener1 extends DebouncingOnClickListener {
  final IssueLiveRankHolder$LiveRankHolder_ViewBinding binding;

  final IssueLiveRankHolder.LiveRankHolder holder;

  LiveRankFilterClickListener1(IssueLiveRankHolder$LiveRankHolder_ViewBinding binding,
      IssueLiveRankHolder.LiveRankHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onFilterClick(view);
  }
}
