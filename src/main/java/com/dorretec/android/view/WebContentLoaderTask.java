/*
 * Loads a web layout's WebView either from a URL or from an HTML string, base64 encoding the HTML
 * before loadData. If encoding or loading the HTML throws, the ad is stopped and error -900 is
 * reported. The URL path has no such handling.
 */
package com.dorretec.android.view;

import android.util.Base64;

class WebContentLoaderTask implements Runnable {
	final AdView.WebAdLayout clickOwner;
	private final boolean isUrl;
	private final String content;

	WebContentLoaderTask(AdView.WebAdLayout layout, boolean z, String s) {
		clickOwner = layout;
		isUrl = z;
		content = s;
	}

	@Override
	public void run() {
		if (isUrl) {
			clickOwner.webView.loadUrl(content);
		} else {
			try {
				String result = Base64.encodeToString(content.getBytes("UTF-8"), 0);
				clickOwner.webView.loadData(result, "text/html; charset=utf-8", "base64");
			} catch (Exception e) {
				// The ad is stopped before the error is sent, so listeners receive -900 for an ad
				// that is already stopped.
				clickOwner.adView.stopAd();
				AdView.notifyError(clickOwner.adView, -900);
			}
		}
	}
}
