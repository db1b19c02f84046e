/*
 * Passes a debounced click to the notification setting activity's effect handler, along with the
 * clicked view, so one handler can tell its sources apart.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EffectClickListener extends DebouncingOnClickListener {
    final NotificationSettingActivity_ViewBinding binding;
    final NotificationSettingActivity activity;

    EffectClickListener(NotificationSettingActivity_ViewBinding binding, NotificationSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onEffectClicked(view);
    }
}
