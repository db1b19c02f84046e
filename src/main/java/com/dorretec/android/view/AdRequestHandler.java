/*
 * Turns a message into one network request: it builds a fresh ApiTask wired to the container's
 * download listener, wraps msg.obj as the URL of an EventRequest whose result goes to the
 * container's response listener, and executes it.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

import app.constants.ApiTask;
import app.net.request.EventRequest;
import app.net.request.Request2;

class AdRequestHandler extends Handler {
	final AdContainerView baseView;

	AdRequestHandler(AdContainerView view) {
		baseView = view;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// A new task is built for each message and stored on the container, replacing the previous
		// reference.
		baseView.downloadTask = new ApiTask(baseView.getContext(), new Handler(), true, false);
		baseView.downloadTask.setListener(baseView.downloadListener);

		// The message carries the request URL built by RequestBuilderTask
		Request2 request = new EventRequest(baseView.getContext(), String.valueOf(msg.obj), null);
		request.setListener(baseView.responseListener);
		baseView.downloadTask.execute(new Request2[] { request });
		// The base dispatch still runs after the request is started, so any callback on the
		// message is honoured.
		super.dispatchMessage(msg);
	}
}
