/*
 * Binds the header's recency and rank views and sends clicks on both to onFilterClicked through
 * debouncing listeners. The views are also kept in this binding's own fields, because unbind must
 * still reach them to detach the listeners after the holder's fields are cleared.
 */
package com.zenderia.app.totalsearch.post;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class TotalPostHeaderHolder_ViewBinding implements Unbinder {
  private TotalPostHeaderHolder target;

  private View recencyView;

  private View rankView;

  @UiThread
  public TotalPostHeaderHolder_ViewBinding(final TotalPostHeaderHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_post_recency, "field 'mVwFilterRecency' and method 'onFilterClicked'");
    target.mVwFilterRecency = view;
    recencyView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive in quick succession
    // after one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_post_rank, "field 'mVwFilterRank' and method 'onFilterClicked'");
    target.mVwFilterRank = view;
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalPostHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVwFilterRecency = null;
    target.mVwFilterRank = null;

    // The anonymous listeners capture the holder, so detaching them stops the views from keeping
    // it reachable through this binding.
    recencyView.setOnClickListener(null);
    recencyView = null;
    rankView.setOnClickListener(null);
    rankView = null;
  }
}
