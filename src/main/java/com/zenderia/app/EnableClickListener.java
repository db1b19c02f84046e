/*
 * Sends a debounced click on its bound view to the read setting activity's enable handler. It
 * holds the binding and that activity for its whole lifetime.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnableClickListener extends DebouncingOnClickListener {
    final ReadSettingActivity_ViewBinding binding;
    final ReadSettingActivity activity;

    EnableClickListener(ReadSettingActivity_ViewBinding binding, ReadSettingActivity fragment) {
        this.binding = binding;
        this.activity = fragment;
    }

    @Override
    public void doClick(View view) {
        activity.onEnableClick();
    }
}
