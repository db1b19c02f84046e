/*
 * Turns a cached image file into the view's backgroundBitmap, then sends three messages in this
 * order: the layout message, carrying the media type in arg1 and the display mode in arg2; the
 * fallback handler's message; and the impression message carrying the ad data. A file that
 * BitmapFactory cannot decode is deleted and exceptionHandler is signalled instead, so none of the
 * three follows.
 */
package com.dorretec.android.view;

import android.graphics.BitmapFactory;
import android.os.Message;

import app.constants.AdData;

/**
 * Decodes an answered ad's cached image, lays it out, then reports the ad's impressions; an
 * unreadable file is deleted and retried through the refresh handler.
 */
class AdImageFileLoadTask implements Runnable {
	private final String filePath;
	private final int mediaType;
	private final int displayMode;
	private final AdData bean;
	final AdView view;

	AdImageFileLoadTask(AdView view, String filePath, int mediaType, int displayMode, AdData bean) {
		this.view = view;
		this.filePath = filePath;
		this.mediaType = mediaType;
		this.displayMode = displayMode;
		this.bean = bean;
	}

	@Override
	public void run() {
		view.backgroundBitmap = BitmapFactory.decodeFile(filePath);
		if (view.backgroundBitmap == null) {
			new java.io.File(filePath).delete();
			view.exceptionHandler.sendMessage(new Message());
			return;
		}
		Message layout = new Message();
		layout.arg1 = mediaType;
		layout.arg2 = displayMode;
		view.imageHandler.sendMessage(layout);
		view.fallbackHandler.sendMessage(new Message());
		Message impression = new Message();
		impression.obj = bean;
		view.adDataImpressionHandler.sendMessage(impression);
	}
}
