/*
 * Turns a debounced click into a call to ScreenSettingActivity.onClickStatusEnable, without the
 * view.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScreenStatusEnableClickListener extends DebouncingOnClickListener {
  final ScreenSettingActivity_ViewBinding binding;

  final ScreenSettingActivity activity;

  ScreenStatusEnableClickListener(ScreenSettingActivity_ViewBinding binding,
      ScreenSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The static debounce flag in the base class is shared, so any debounced click briefly blocks
   * this one.
   */
  @Override
  public void doClick(View view) {
    activity.onClickStatusEnable();
  }
}
