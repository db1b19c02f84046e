/*
 * For every message, creates a fresh ApiTask on the owning player and executes a LogRequest for
 * the message's obj as a string. The player's task listener and error callback are wired in before
 * normal dispatch continues.
 */
package com.dorretec.android.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import app.constants.ApiTask;
import app.net.request.LogRequest;
import app.net.request.Request2;

/**
 * 영상광고에 대한 핸들러
 *
 */
@SuppressLint("HandlerLeak")
class AdVideoPlayerHandler extends Handler {
    final AdVideoPlayer owner;

    AdVideoPlayerHandler(AdVideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(Message msg) {
        owner.asyncTask = new ApiTask(owner.getContext(), new Handler(), false, false);
        owner.asyncTask.setListener(owner.taskListener);
        // Message.obtain(msg) gives the request its own copy, since the looper recycles the
        // original after dispatch.
        Request2 request = new LogRequest(owner.getContext(), String.valueOf(msg.obj), Message.obtain(msg));
        request.setCallback(owner.errorCallback);
        owner.asyncTask.execute(request);
        super.dispatchMessage(msg);
    }
}
