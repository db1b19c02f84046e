/*
 * Satisfies the ApiTask listener interface for an interstitial; both its start and show callbacks
 * do nothing.
 */
package com.dorretec.android.view;

import app.constants.ApiTask;

class InterstitialListener implements ApiTask.ApiTaskListener {
	final InterstitialView view;

	InterstitialListener(InterstitialView view) {
		this.view = view;
	}

	@Override
	public void onStart() {}

	@Override
	public void show() {}
}
