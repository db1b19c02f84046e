/*
 * Starts an ACTION_VIEW intent for landingUrl from the application context, which is why
 * FLAG_ACTIVITY_NEW_TASK is needed.
 */
package com.dorretec.android.view;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the interstitial's landing page in the browser.
 */
class OpenUrlRunnable implements Runnable {
	final InterstitialView view;

	OpenUrlRunnable(InterstitialView view) {
		this.view = view;
	}

	@Override
	public void run() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(view.landingUrl));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			view.getApplicationContext().startActivity(intent);
		} catch (Exception e) {
			// If the start fails, clicked goes back to false; on success it keeps its value.
			view.clicked = false;
			e.printStackTrace();
		}
	}
}
