/*
 * Reads isLoading through the client's view when it fires: if it is already false nothing happens,
 * otherwise finish closes the interstitial.
 */
package com.dorretec.android.view;

/**
 * The interstitial's page did not finish loading within its response time: it is closed.
 */
class TimeoutCheckRunnable implements Runnable {
	final InterstitialWebViewClient client;

	TimeoutCheckRunnable(InterstitialWebViewClient client) {
		this.client = client;
	}

	@Override
	public void run() {
		if (client.view.isLoading) {
			client.view.finish();
		}
	}
}
