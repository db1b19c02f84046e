/*
 * Sends a debounced click on its bound view to the read setting activity's image-hide handler. It
 * holds the binding and that activity for its lifetime.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageHideClickListener extends DebouncingOnClickListener {
    final ReadSettingActivity_ViewBinding binding;
    final ReadSettingActivity activity;

    ImageHideClickListener(ReadSettingActivity_ViewBinding binding, ReadSettingActivity fragment) {
        this.binding = binding;
        this.activity = fragment;
    }

    @Override
    public void doClick(View view) {
        activity.onImageHideClicked();
    }
}
