/*
 * Turns a message whose obj is a URL into a TokenRequest executed on a fresh ApiTask. The task
 * gets the player's taskListener, and the request gets its responseListener.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

import app.constants.ApiTask;
import app.net.request.Request2;
import app.net.request.TokenRequest;

class VideoPlayerHandler extends Handler {
    final AdVideoPlayer adVideoPlayer;

    VideoPlayerHandler(final AdVideoPlayer adVideoPlayer) {
        this.adVideoPlayer = adVideoPlayer;
    }

    @Override
    public void dispatchMessage(final Message message) {
        // asyncTask is replaced on every message. The new Handler binds to the looper of the
        // thread running this dispatch.
        this.adVideoPlayer.asyncTask = new ApiTask(this.adVideoPlayer.getContext(), new Handler(), false, false);
        this.adVideoPlayer.asyncTask.setListener(this.adVideoPlayer.taskListener);
        // String.valueOf turns a null obj into the text "null".
        final Request2 request = new TokenRequest(this.adVideoPlayer.getContext(), String.valueOf(message.obj), null);
		request.setResponseListener(this.adVideoPlayer.responseListener);
        this.adVideoPlayer.asyncTask.execute(new Request2[] { request });
        super.dispatchMessage(message);
    }
}
