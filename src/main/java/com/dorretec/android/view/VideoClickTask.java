/*
 * Callable that calls onAdClicked on the player held by its listener and always returns true.
 */
package com.dorretec.android.view;

import java.util.concurrent.Callable;

class VideoClickTask implements Callable<Boolean> {

    final VideoClickListener listener;

    VideoClickTask(VideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Boolean call() {
        listener.player.onAdClicked();
        return true;
    }
}
