/*
 * Marks loading as active, then replaces any queued run of the view's runnable with one fresh
 * post, so only one request is pending.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

/**
 * The stored ad id was read: the banner's request runs now.
 */
class AdIdResultHandler extends Handler {
	final AdView view;

	AdIdResultHandler(AdView view) {
		this.view = view;
	}

	@Override
	public void dispatchMessage(Message msg) {
		view.loadingActive = true;
		view.refreshHandler.removeCallbacks(view.runnable);
		view.refreshHandler.post(view.runnable);
	}
}
