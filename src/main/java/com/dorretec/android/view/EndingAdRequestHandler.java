/*
 * Each message builds a fresh ApiTask that replaces view.apiTask, wires apiListener into it and
 * responseListener into an EventRequest, then executes it. Both listeners must therefore be set on
 * the view before a message arrives.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

import app.constants.ApiTask;
import app.net.request.EventRequest;
import app.net.request.Request2;

/**
 * Sends the ending ad's request (the URL in msg.obj); the answer goes to the view's response
 * listener.
 */
class EndingAdRequestHandler extends Handler {
	private final int type;
	final EndingAdView view;

	EndingAdRequestHandler(EndingAdView view, int type) {
		this.view = view;
		this.type = type;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// new Handler() binds to the looper of the thread dispatching this message, which is this
		// handler's own thread.
		view.apiTask = new ApiTask(view.getContext(), new Handler(), false, false);
		view.apiTask.setListener(view.apiListener);
		// String.valueOf turns a null obj into the text "null" rather than throwing.
		Request2 request = new EventRequest(view.getContext(), String.valueOf(msg.obj), null);
		request.setListener(view.responseListener);
		view.apiTask.execute(request);
	}
}
