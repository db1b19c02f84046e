/*
 * Wraps AdView.showAd in a Runnable, so the call can be handed to post or to a Handler.
 */
package com.dorretec.android.view;

/**
 * Runs on the main thread once an ad list answer carries code "0": shows its ad.
 */
class AdViewRefreshTask implements Runnable {
	final AdView view;

	AdViewRefreshTask(AdView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.showAd();
	}
}
