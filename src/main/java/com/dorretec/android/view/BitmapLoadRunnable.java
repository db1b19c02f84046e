/*
 * Network I/O on the main thread throws NetworkOnMainThreadException, which the catch would
 * swallow and turn into finish, so this needs a worker thread. It signals either with empty
 * message 0 or with finish through runOnUiThread.
 */
package com.dorretec.android.view;

import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * The image interstitial's creative (its "viewinfo" URL) is downloaded into the activity's bitmap;
 * the activity's handler then shows it. An image that can't be had closes the interstitial.
 */
class BitmapLoadRunnable implements Runnable {
	final InterstitialView view;

	BitmapLoadRunnable(InterstitialView view) {
		this.view = view;
	}

	@Override
	public void run() {
		try (InputStream in = new URL(view.viewInfo).openStream()) {
			// decodeStream can return null for data that is not an image, and the null check below
			// treats that like a failed download.
			view.bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (view.bitmap != null) {
			view.messageHandler.sendEmptyMessage(0);
		} else {
			view.runOnUiThread(view::finish);
		}
	}
}
