/*
 * Sends every checked-state change of a compound button, with the button and its new state, to the
 * read setting activity. Unlike the click listeners, this one is not debounced.
 */
package com.zenderia.app;

import android.widget.CompoundButton;

class ReadLikeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ReadSettingActivity_ViewBinding binding;
    final ReadSettingActivity activity;

    ReadLikeCheckListener(ReadSettingActivity_ViewBinding binding, ReadSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.onShowReadLikePostsChanged(button, isChecked);
    }
}
