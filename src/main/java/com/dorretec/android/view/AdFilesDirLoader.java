/*
 * Background task that stores the canonical files-dir path as the view's cacheRoot, then sends the
 * AdManager location flag to the given handler as the message obj.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

import app.ads.AdManager;

class AdFilesDirLoader implements Runnable {
	private final Handler handler;
	final EndingAdView view;
	AdFilesDirLoader(EndingAdView view, Handler handler) {
		this.view = view;
		this.handler = handler;
	}
	
	@Override
	public void run() {
		try {
			view.cacheRoot = view.context.getFilesDir().getCanonicalPath();

			Message m = new Message();
			m.obj = AdManager.getInstance().getLocationFlag(view.context);
			handler.sendMessage(m);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
