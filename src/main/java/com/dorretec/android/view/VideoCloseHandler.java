/*
 * Any message that reaches this handler reports a load failure with code -200 on its
 * AdVideoPlayer, then passes the message to normal Handler dispatch.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

class VideoCloseHandler extends Handler {
    final AdVideoPlayer adVideoPlayer;

    VideoCloseHandler(final AdVideoPlayer adVideoPlayer) {
        this.adVideoPlayer = adVideoPlayer;
    }

    @Override
    public void dispatchMessage(final Message message) {
        AdVideoPlayer.onLoadFailed(this.adVideoPlayer, -200);
        super.dispatchMessage(message);
    }
}
