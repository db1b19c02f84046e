/*
 * Holds the media type given at construction and, when run, passes the view and that type
 * unchanged to EndingAdView.access$9900.
 */
package com.dorretec.android.view;

/**
 * Runs once the ending ad's container is in place: asks for the ad of the given media type.
 */
class EndingAdFetchTask implements Runnable {
	private final int type;
	final EndingAdView view;

	EndingAdFetchTask(EndingAdView view, int type) {
		this.view = view;
		this.type = type;
	}

	@Override
	public void run() {
		EndingAdView.access$9900(view, type);
	}
}
