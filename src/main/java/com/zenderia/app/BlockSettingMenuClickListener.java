/*
 * Forwards a debounced click to BlockSettingActivity.onMenuClicked together with the view that was
 * clicked.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlockSettingMenuClickListener extends DebouncingOnClickListener {
  final BlockSettingActivity_ViewBinding binding;

  final BlockSettingActivity activity;

  BlockSettingMenuClickListener(BlockSettingActivity_ViewBinding binding,
      BlockSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The enabled flag lives statically in the base class, so a click on any debounced view briefly
   * blocks this one too.
   */
  @Override
  public void doClick(View view) {
    activity.onMenuClicked(view);
  }
}
