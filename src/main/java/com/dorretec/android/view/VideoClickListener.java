/*
 * Forwards clicks on the video player view to a VideoClickTask through MainThreadRunner; the task
 * calls the player's onAdClicked. The clicked view is not used.
 */
package com.dorretec.android.view;

import android.view.View;

import app.location.MainThreadRunner;

class VideoClickListener implements View.OnClickListener {

    final AdVideoPlayer player;

    VideoClickListener(AdVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(final View view) {
        MainThreadRunner.run(new VideoClickTask(this));
    }
}
