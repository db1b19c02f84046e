/*
 * ApiTask listener for the container whose hide and show callbacks are both empty, so task
 * progress has no visible effect.
 */
package com.dorretec.android.view;

import app.constants.ApiTask;

class EmptyAdListener implements ApiTask.ApiTaskListener {
    final AdContainerView owner;

    EmptyAdListener(AdContainerView owner) {
        this.owner = owner;
    }

    @Override
    public void hide() {
    }

    @Override
    public void show() {
    }
}
