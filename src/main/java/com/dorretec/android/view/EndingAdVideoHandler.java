/*
 * For each dispatched message, builds a new ApiTask on the EndingAdView and executes a
 * ProfileRequest for the message's obj as a string. EndingAdResultListener handles the reply
 * before normal dispatch continues.
 */
package com.dorretec.android.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import app.constants.ApiTask;
import app.net.request.ProfileRequest;
import app.net.request.Request2;

/**
 * 엔딩광고에 대한 핸들러
 *
 */
@SuppressLint("HandlerLeak")
class EndingAdVideoHandler extends Handler {
    final EndingAdView owner;

    EndingAdVideoHandler(EndingAdView owner) {
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The task is replaced on every message, so the view's apiTask field always points at the
        // latest one.
        owner.apiTask = new ApiTask(owner.getContext(), new Handler(), false, false);
        owner.apiTask.setListener(owner.apiListener);
        Request2 request = new ProfileRequest(owner.getContext(), String.valueOf(msg.obj), null);
        request.setListener(new EndingAdResultListener(this));
        owner.apiTask.execute(request);
        super.dispatchMessage(msg);
    }
}
