/*
 * Forwards every checked-state change of a compound button to ReplySettingActivity.onEnable.
 */
package com.zenderia.app;

import android.widget.CompoundButton;

class ReplySettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final ReplySettingActivity_ViewBinding binding;

  final ReplySettingActivity activity;

  ReplySettingCheckedListener(ReplySettingActivity_ViewBinding binding,
      ReplySettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Not debounced, and Android also fires this on programmatic setChecked changes, so onEnable
   * sees those too.
   */
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    activity.onEnable(button, isChecked);
  }
}
