/*
 * Wraps AdView.showCachedAd so it can be posted. The mode is fixed when the task is built, for
 * example 0 from AdViewRefreshRunnable, and passed on unchanged.
 */
package com.dorretec.android.view;

/**
 * Shows the listed ad (on the main thread) in the display mode given.
 */
class AdViewShowTask implements Runnable {
	private final int displayMode;
	final AdView view;

	AdViewShowTask(AdView view, int displayMode) {
		this.view = view;
		this.displayMode = displayMode;
	}

	@Override
	public void run() {
		view.showCachedAd(displayMode);
	}
}
