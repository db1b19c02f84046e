/*
 * A blocking download and decode for a worker thread. Nothing is signalled when it ends, so a
 * caller should read cachedBitmap only after the run has finished.
 */
package com.dorretec.android.view;

import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads an image resource of the ad into the view's cached bitmap.
 */
class BitmapUrlLoadTask implements Runnable {
	private final String url;
	final AdView view;

	BitmapUrlLoadTask(AdView view, String url) {
		this.view = view;
		this.url = url;
	}

	@Override
	public void run() {
		try (InputStream in = new URL(url).openStream()) {
			// On any exception the field keeps its previous value, and a stream that is not an
			// image stores null.
			view.cachedBitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
