package com.zenderia.app;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Reads activity.adapter on every call, so the adapter must be set before the grid lays out.
 */
class DefaultImageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  final DefaultImageListSettingActivity activity;

  DefaultImageSpanSizeLookup(DefaultImageListSettingActivity activity){
    this.activity = activity;
  }

  // Items of view type 2 take one column, everything else spans two.
  @Override
  public int getSpanSize(int position) {
    if(activity.adapter.getItemViewType(position) == 2){
      return 1;
    }
    return 2;
  }
}
