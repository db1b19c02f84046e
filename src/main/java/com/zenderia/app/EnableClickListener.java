package com.zenderia.app;

import android.view.View;

import butterknife.a.c_2;

/**
 * Forwards clicks to onEnableClick; the clicked view is not passed on.
 */
class EnableClickListener extends c_2 {
    final ReadSettingActivity_ViewBinding binding;
    final ReadSettingActivity activity;

    EnableClickListener(ReadSettingActivity_ViewBinding binding, ReadSettingActivity fragment) {
        this.binding = binding;
        this.activity = fragment;
    }

    @Override
    public void a(View view) {
        activity.onEnableClick();
    }
}
