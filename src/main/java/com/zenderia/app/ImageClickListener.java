package com.zenderia.app;

import android.view.View;

import butterknife.a.c_2;

/**
 * Forwards each click on the image view to DefaultImageSettingActivity.onImageClicked.
 */
class ImageClickListener extends c_2 {
  final DefaultImageSettingActivity_ViewBinding binding;
  final DefaultImageSettingActivity activity;

  ImageClickListener(DefaultImageSettingActivity_ViewBinding binding, DefaultImageSettingActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onImageClicked();
  }
}
