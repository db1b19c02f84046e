/*
 * Routes a click on a bound view to BlockSettingActivity.onMenuClicked, passing the view through
 * unchanged.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlockSettingMenuViewListener extends DebouncingOnClickListener {
  final BlockSettingActivity_ViewBinding binding;

  final BlockSettingActivity activity;

  BlockSettingMenuViewListener(BlockSettingActivity_ViewBinding binding,
      BlockSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Runs only when the base class's shared debounce flag is set, then the flag stays cleared until
   * its posted reset.
   */
  @Override
  public void doClick(View view) {
    activity.onMenuClicked(view);
  }
}
