/*
 * Builds an ACTION_VIEW intent from the current ad's click URL. FLAG_ACTIVITY_NEW_TASK lets the
 * start work even from a context that is not an Activity.
 */
package com.dorretec.android.view;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the click URL of the ending ad's answered ad.
 */
class EndingAdTouchTask implements Runnable {
	final EndingAdView view;

	EndingAdTouchTask(EndingAdView view) {
		this.view = view;
	}

	@Override
	public void run() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(view.currentAd.getClickUrl()));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			view.context.startActivity(intent);
		} catch (Exception e) {
			// Any failure, such as a null ad or no app able to open the URL, clears isLoading;
			// after a successful start it stays set.
			view.isLoading = false;
			e.printStackTrace();
		}
	}
}
