/*
 * Re-initialises the SDK for the container with the container's context whenever any message
 * arrives; the message content is ignored.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

class CloseHandler extends Handler {
	final AdContainerView baseView;

	CloseHandler(AdContainerView view) {
		baseView = view;
	}

	@Override
	public void dispatchMessage(Message msg) {
		AdContainerView.initSdk(baseView, baseView.context);
	}
}
