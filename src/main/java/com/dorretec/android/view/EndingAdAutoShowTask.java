/*
 * Always returns true, with or without network. Only when IdGenerator reports a network does it
 * notify, play the click sound (effect 0), set isLoading and start a "TouchThread" running
 * EndingAdUrlTouchTask.
 */
package com.dorretec.android.view;

import java.util.concurrent.Callable;

import app.location.IdGenerator;

/**
 * A tap on the shown ending ad: reported as a click, and its landing page opens.
 */
class EndingAdAutoShowTask implements Callable<Boolean> {
	final EndingAdView view;

	EndingAdAutoShowTask(EndingAdView view) {
		this.view = view;
	}

	@Override
	public Boolean call() {
		if (IdGenerator.isNetworkAvailable(view.context)) {
			view.notifyAdShown();
			view.playSoundEffect(0);
			// Set before the thread starts; EndingAdUrlTouchTask clears it again if opening the
			// page throws.
			view.isLoading = true;
			new Thread(new EndingAdUrlTouchTask(view), "TouchThread").start();
		}
		return true;
	}
}
