/*
 * Passes a debounced click, with its view, to SettingActivity.onClearCache.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClearCacheClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;

  final SettingActivity activity;

  SettingClearCacheClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Debouncing keeps a double tap from starting the clear-cache handler twice in one main-loop
   * turn.
   */
  @Override
  public void doClick(View view) {
    activity.onClearCache(view);
  }
}
