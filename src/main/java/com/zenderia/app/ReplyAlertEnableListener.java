/*
 * Passes a debounced click, with its view, on to ReplyAlertSettingActivity.onEnableClicked.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplyAlertEnableListener extends DebouncingOnClickListener {
  final ReplyAlertSettingActivity_ViewBinding binding;

  final ReplyAlertSettingActivity activity;

  ReplyAlertEnableListener(ReplyAlertSettingActivity_ViewBinding binding,
      ReplyAlertSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The clicked view is handed over, so the activity can read that widget's state directly.
   */
  @Override
  public void doClick(View view) {
    activity.onEnableClicked(view);
  }
}
