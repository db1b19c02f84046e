package com.zenderia.app;

import android.view.View;

import butterknife.a.c_2;

/**
 * Forwards clicks to onReadLogOptionClicked without passing on the clicked view.
 */
class ReadLogOptionClickListener extends c_2 {
    final ReadSettingActivity_ViewBinding binding;
    final ReadSettingActivity activity;

    ReadLogOptionClickListener(ReadSettingActivity_ViewBinding binding, ReadSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onReadLogOptionClicked();
    }
}
