/*
 * Stores the package setting as the string "1" or "0" through AdManager's preference store, using
 * the ending ad view's context. "Pakage" is passed as both of putPref's name arguments.
 */
package com.dorretec.android.view;

import app.ads.AdManager;

class PackageReporterTask implements Runnable {
	final EndingAdView endingAdView;
	private final boolean packageEnabled;

	PackageReporterTask(EndingAdView view, boolean z) {
		endingAdView = view;
		packageEnabled = z;
	}

	@Override
	public void run() {
		String flag = packageEnabled ? "1" : "0";
		AdManager.getInstance().putPref(
				endingAdView.context,
				"Pakage",
				"Pakage",
				flag);
	}
}
