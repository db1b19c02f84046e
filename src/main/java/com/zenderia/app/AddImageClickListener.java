/*
 * Click listener for the add-image view: DebouncingOnClickListener from ButterKnife calls doClick,
 * which calls onAddImage on the activity. The binding that created the listener is kept in a
 * field.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddImageClickListener extends DebouncingOnClickListener {
  final DefaultImageSettingActivity_ViewBinding binding;
  final DefaultImageSettingActivity activity;

  AddImageClickListener(DefaultImageSettingActivity_ViewBinding binding, DefaultImageSettingActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onAddImage();
  }
}
