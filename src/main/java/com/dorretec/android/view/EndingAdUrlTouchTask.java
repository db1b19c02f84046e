/*
 * Runs on the "TouchThread" that EndingAdAutoShowTask starts after setting isLoading, and opens
 * the first creative's landing URL with a NEW_TASK view intent.
 */
package com.dorretec.android.view;

import android.content.Intent;
import android.net.Uri;

import app.constants.AdCreative;

/**
 * Opens the landing page of the answer's first creative.
 */
class EndingAdUrlTouchTask implements Runnable {
	final EndingAdView view;

	EndingAdUrlTouchTask(EndingAdView view) {
		this.view = view;
	}

	@Override
	public void run() {
		try {
			AdCreative creative = view.adResponse.getCreatives().get(0);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(creative.getLandingUrl()));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			view.context.startActivity(intent);
		} catch (Exception e) {
			// A null response, an empty creative list or no app to handle the URL all end here and
			// clear isLoading; after a successful start it stays true.
			view.isLoading = false;
			e.printStackTrace();
		}
	}
}
