/*
 * Turns a message whose obj is a URL into a settings request. It builds a fresh ApiTask wired to
 * the AdView's task listener, attaches the view's response listener to a SettingsRequest, and
 * executes that request.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

import app.constants.ApiTask;
import app.net.request.Request2;
import app.net.request.SettingsRequest;

class BannerHandler extends Handler {
    final AdView adView;

    BannerHandler(final AdView adView) {
        this.adView = adView;
    }

    @Override
    public void dispatchMessage(final Message message) {
        // Each message replaces adTask, so the view only ever holds the most recent task. The new
        // Handler binds to the looper of the thread running this dispatch.
        this.adView.adTask = new ApiTask(this.adView.getContext(), new Handler(), false, false);
        this.adView.adTask.setListener(this.adView.taskListener);
        // String.valueOf turns a null obj into the text "null" rather than throwing.
        final Request2 request2 = new SettingsRequest(this.adView.getContext(), String.valueOf(message.obj), null);
		request2.setListener(this.adView.responseListener);
		this.adView.adTask.execute(new Request2[] { request2 });
        super.dispatchMessage(message);
    }
}
