/*
 * Blocks while cacheImage writes the item's image under its name, then posts AdViewShowTask so
 * that display runs on the view's UI thread with backgroundStretch.
 */
package com.dorretec.android.view;

import app.lib.core.net.model.AdItem;

/**
 * Caches a listed ad's image under its file name, then shows it on the main thread.
 */
class AdImageDownloadTask implements Runnable {
	private final AdItem item;
	final AdView view;

	AdImageDownloadTask(AdView view, AdItem item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public void run() {
		view.cacheImage(item.getImageUrl(), item.getImageName(), true);
		view.post(new AdViewShowTask(view, view.backgroundStretch));
	}
}
