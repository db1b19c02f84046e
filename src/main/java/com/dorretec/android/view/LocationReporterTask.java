/*
 * Stores the location setting as the string "1" or "0" through AdManager's preference store, using
 * the ending ad view's context. "Loaction" is passed as both of putPref's name arguments.
 */
package com.dorretec.android.view;

import app.ads.AdManager;

class LocationReporterTask implements Runnable {
	final EndingAdView endingAdView;
	private final boolean locationEnabled;

	LocationReporterTask(EndingAdView view, boolean z) {
		endingAdView = view;
		locationEnabled = z;
	}

	@Override
	public void run() {
		String flag = locationEnabled ? "1" : "0";
		AdManager.getInstance().putPref(
				endingAdView.context,
				"Loaction",
				"Loaction",
				flag);
	}
}
