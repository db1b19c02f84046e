/*
 * Because dispatchMessage itself is overridden, every message, and even a posted Runnable, becomes
 * failAd(-200) and nothing else. The implicit Handler() needs a Looper on the thread that builds
 * it.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

/**
 * The ending ad's request could not be built: reported as a failed request (-200).
 */
class EndingAdHandler extends Handler {
	final EndingAdView view;

	EndingAdHandler(EndingAdView view) {
		this.view = view;
	}

	@Override
	public void dispatchMessage(Message msg) {
		view.failAd(-200);
	}
}
