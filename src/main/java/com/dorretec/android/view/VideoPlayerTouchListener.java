/*
 * Delegates every touch to the player's on-screen touch listener, looked up again on each event,
 * and returns that listener's result as the consumed flag.
 */
package com.dorretec.android.view;

import android.view.MotionEvent;
import android.view.View;

class VideoPlayerTouchListener implements View.OnTouchListener {

    final AdVideoPlayer player;

    VideoPlayerTouchListener(AdVideoPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        return player.getOnScreenTouchListener().onTouch(view, event);
    }
}
