/*
 * Click binding for the search button: DebouncingOnClickListener drops rapid repeat clicks and
 * calls doClick, which only hands the click to the activity's onConfirmClick.
 */
package com.zenderia.app.totalsearch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the search button to onConfirmClick.
 */
final class ConfirmClickListener extends DebouncingOnClickListener {
  final TotalSearchActivity_ViewBinding binding;

  final TotalSearchActivity activity;

  ConfirmClickListener(TotalSearchActivity_ViewBinding binding, TotalSearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onConfirmClick();
  }
}
