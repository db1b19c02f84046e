/*
 * Relays every checked change, whether from the user or from code setting the switch, to
 * GuestInfoActivity with the switch view and its new state; it adds no debounce.
 */
package com.zenderia.app;

import android.widget.CompoundButton;

/**
 * Forwards each change of GuestInfoActivity's switch to onEnableStatusChanged.
 */
class EnableCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final GuestInfoActivity_ViewBinding binding;

  final GuestInfoActivity activity;

  EnableCheckedChangeListener(GuestInfoActivity_ViewBinding binding, GuestInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton view, boolean checked) {
    activity.onEnableStatusChanged(view, checked);
  }
}
