/*
 * One run reads "ad_id" through AdDataReader on whatever thread runs it, then queues a single
 * Message, so the handler always gets its answer on its own looper thread.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

import app.data.AdDataReader;

/**
 * Tells the handler (as a Boolean) whether an ad id is stored already; without one the handler
 * fetches it before the first request.
 */
class AdViewLoadTask implements Runnable {
	private final Handler handler;
	final AdView view;

	AdViewLoadTask(AdView view, Handler handler) {
		this.view = view;
		this.handler = handler;
	}

	@Override
	public void run() {
		String adId = new AdDataReader(view.context).read("ad_id");
		Message message = new Message();
		// Null and the empty string both give false, and any non-empty id such as "x" gives true.
		message.obj = adId != null && adId.length() > 0;
		handler.sendMessage(message);
	}
}
