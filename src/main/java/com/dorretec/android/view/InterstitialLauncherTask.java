/*
 * Builds an intent for the InterstitialView activity carrying the requested width and height. It
 * adds the response's product attribute and a background colour only when each is non-blank. The
 * intent then goes to the container's launchAdActivity with the given target.
 */
package com.dorretec.android.view;

import android.content.Intent;

class InterstitialLauncherTask implements Runnable {
	final AdContainerView baseView;
	private final int width;
	private final int height;
	private final String bgColor;
	private final String activityTarget;

	/**
	 * i and i1 are the width and height, s the background colour and s1 the target passed to
	 * launchAdActivity.
	 */
	InterstitialLauncherTask(AdContainerView view, int i, int i1, String s, String s1) {
		baseView = view;
		width = i;
		height = i1;
		bgColor = s;
		activityTarget = s1;
	}

	@Override
	public void run() {
		Intent intent = new Intent(baseView.getContext(), InterstitialView.class);
		intent.putExtra("width", width);
		intent.putExtra("height", height);

		// Null or whitespace-only values are skipped, so no empty extra is added.
		if (baseView.adResponse.getProductAttr() != null
				&& baseView.adResponse.getProductAttr().trim().length() > 0) {
			intent.putExtra("product_attr", baseView.adResponse.getProductAttr());
		}

		if (bgColor != null && bgColor.trim().length() > 0) {
			intent.putExtra("bgcolor", bgColor);
		}

		baseView.launchAdActivity(intent, activityTarget);
	}
}
