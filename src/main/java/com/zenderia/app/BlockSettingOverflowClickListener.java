/*
 * Routes a debounced click on the overflow view to BlockSettingActivity.onMenuClicked, handing
 * over the clicked view.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlockSettingOverflowClickListener extends DebouncingOnClickListener {
  final BlockSettingActivity_ViewBinding binding;

  final BlockSettingActivity activity;

  BlockSettingOverflowClickListener(BlockSettingActivity_ViewBinding binding,
      BlockSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Reaches the same handler as the other menu listeners, so behavior changes belong in
   * onMenuClicked, not here.
   */
  @Override
  public void doClick(View view) {
    activity.onMenuClicked(view);
  }
}
