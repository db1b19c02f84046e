/*
 * Click listener for the default image: DebouncingOnClickListener from ButterKnife calls doClick,
 * which calls onImageClicked on the activity. The binding that created it is kept in a field.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageClickListener extends DebouncingOnClickListener {
  final DefaultImageSettingActivity_ViewBinding binding;
  final DefaultImageSettingActivity activity;

  ImageClickListener(DefaultImageSettingActivity_ViewBinding binding, DefaultImageSettingActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onImageClicked();
  }
}
