/*
 * Acts only as a trigger: the message contents are ignored, and nothing is sent until the view
 * holds an adverInfoBean.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

/**
 * Once a listed ad is shown, reports its impression.
 */
class AdDataImpressionHandler extends Handler {
	final AdView view;

	AdDataImpressionHandler(AdView view) {
		this.view = view;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (view.adverInfoBean != null) {
			view.sendAdRequest();
		}
	}
}
