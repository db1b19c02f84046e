package com.zenderia.app;

import android.view.View;

import butterknife.a.c_2;

/**
 * Forwards clicks to onReadTextSizeClicked; the view argument goes unused.
 */
class ReadTextSizeClickListener extends c_2 {
    final ReadSettingActivity_ViewBinding binding;
    final ReadSettingActivity activity;

    ReadTextSizeClickListener(ReadSettingActivity_ViewBinding binding, ReadSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onReadTextSizeClicked();
    }
}
