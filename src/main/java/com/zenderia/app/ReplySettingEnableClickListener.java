/*
 * Sends a debounced click to ReplySettingActivity.onEnableClick, which receives no view.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplySettingEnableClickListener extends DebouncingOnClickListener {
  final ReplySettingActivity_ViewBinding binding;

  final ReplySettingActivity activity;

  ReplySettingEnableClickListener(ReplySettingActivity_ViewBinding binding,
      ReplySettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class drops clicks arriving before its posted re-enable runs on the main thread.
   */
  @Override
  public void doClick(View view) {
    activity.onEnableClick();
  }
}
