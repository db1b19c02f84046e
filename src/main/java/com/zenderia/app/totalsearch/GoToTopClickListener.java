/*
 * Click binding for the to-top button: DebouncingOnClickListener drops rapid repeat clicks and
 * calls doClick, which hands the click to the activity's goToTop and ignores the clicked view.
 */
package com.zenderia.app.totalsearch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the to-top button to goToTop.
 */
final class GoToTopClickListener extends DebouncingOnClickListener {
  final TotalSearchActivity_ViewBinding binding;

  final TotalSearchActivity activity;

  GoToTopClickListener(TotalSearchActivity_ViewBinding binding, TotalSearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goToTop();
  }
}
