/*
 * Unlike the switch's own listener, which passes the view and its state, this one calls onEnable
 * with no arguments. That leaves the activity to decide what a row tap does to the switch.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a tap on the row around GuestInfoActivity's switch to onEnable, through the library's
 * debounce.
 */
class GuestEnableClickListener extends DebouncingOnClickListener {
  final GuestInfoActivity_ViewBinding binding;

  final GuestInfoActivity activity;

  GuestEnableClickListener(GuestInfoActivity_ViewBinding binding, GuestInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onEnable();
  }
}
