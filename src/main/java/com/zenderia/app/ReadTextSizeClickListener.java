/*
 * Sends a debounced click on its bound view to the read setting activity's read text size handler.
 * It holds the binding and that activity for its lifetime.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadTextSizeClickListener extends DebouncingOnClickListener {
    final ReadSettingActivity_ViewBinding binding;
    final ReadSettingActivity activity;

    ReadTextSizeClickListener(ReadSettingActivity_ViewBinding binding, ReadSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onReadTextSizeClicked();
    }
}
