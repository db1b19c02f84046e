/*
 * Turns a click on a bound view into one call to BlockItemAddActivity.onCopy.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlockItemCopyClickListener extends DebouncingOnClickListener {
  final BlockItemAddActivity_ViewBinding binding;

  final BlockItemAddActivity activity;

  BlockItemCopyClickListener(BlockItemAddActivity_ViewBinding binding,
      BlockItemAddActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Debounced by the base class, so rapid repeated taps copy only once per main-loop turn.
   */
  @Override
  public void doClick(View view) {
    activity.onCopy();
  }
}
