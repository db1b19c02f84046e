/*
 * Debounced click listener that passes the clicked view to the holder's showIssue; the ButterKnife
 * base class filters rapid repeated clicks before doClick runs.
 */
package com.zenderia.app.totalsearch.total;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IssueClickListener extends DebouncingOnClickListener {
  final IssueLiveRankHolder_ViewBinding binding;

  final IssueLiveRankHolder holder;

  IssueClickListener(IssueLiveRankHolder_ViewBinding binding, IssueLiveRankHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * Runs only for clicks the debounce lets through.
   */
  @Override
  public void doClick(View view) {
    holder.showIssue(view);
  }
}
