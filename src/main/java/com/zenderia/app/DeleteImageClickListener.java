/*
 * ButterKnife's debouncing base ignores clicks that follow the first one too closely, so a double
 * tap on the delete view opens only one confirmation dialog.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each click on the delete view to DefaultImageSettingActivity.onImageDelete.
 */
class DeleteImageClickListener extends DebouncingOnClickListener {
  final DefaultImageSettingActivity_ViewBinding binding;
  final DefaultImageSettingActivity activity;

  DeleteImageClickListener(DefaultImageSettingActivity_ViewBinding binding, DefaultImageSettingActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onImageDelete();
  }
}
