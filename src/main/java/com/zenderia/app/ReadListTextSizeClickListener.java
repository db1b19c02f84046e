package com.zenderia.app;

import android.view.View;

import butterknife.a.c_2;

/**
 * Forwards clicks to onListTextSizeClicked; which view was clicked is not passed on.
 */
class ReadListTextSizeClickListener extends c_2 {
    final ReadSettingActivity_ViewBinding binding;
    final ReadSettingActivity activity;

    ReadListTextSizeClickListener(ReadSettingActivity_ViewBinding binding, ReadSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onListTextSizeClicked();
    }
}
