/*
 * ApiTask listener for an AdView whose hide and show callbacks both do nothing.
 */
package com.dorretec.android.view;

import app.constants.ApiTask;

class ViewCloseListener implements ApiTask.ApiTaskListener {
    final AdView adView;

    ViewCloseListener(final AdView adView) {
        this.adView = adView;
    }

    @Override
    public void hide() {
    }

    @Override
    public void show() {
    }
}
