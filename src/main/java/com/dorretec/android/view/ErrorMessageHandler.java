/*
 * Reports error code -200 to the container for any message received, then lets the base Handler
 * dispatch it.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

class ErrorMessageHandler extends Handler {
	final AdContainerView baseView;

	ErrorMessageHandler(AdContainerView view) {
		baseView = view;
	}

	@Override
	public void dispatchMessage(Message msg) {
		AdContainerView.notifyAdError(baseView, -200);
		super.dispatchMessage(msg);
	}
}
