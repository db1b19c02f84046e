/*
 * Sends a debounced click on its bound view to the read setting activity's read-log option
 * handler. It holds the binding and that activity for its lifetime.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadLogOptionClickListener extends DebouncingOnClickListener {
    final ReadSettingActivity_ViewBinding binding;
    final ReadSettingActivity activity;

    ReadLogOptionClickListener(ReadSettingActivity_ViewBinding binding, ReadSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onReadLogOptionClicked();
    }
}
