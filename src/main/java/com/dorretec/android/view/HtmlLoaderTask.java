/*
 * Loads an HTML string into the interstitial's WebView as base64 data, logging the user agent and
 * the HTML first. If encoding or loading throws, the message is logged and the interstitial is
 * finished.
 */
package com.dorretec.android.view;

import android.util.Base64;

import app.location.AdLog;

class HtmlLoaderTask implements Runnable {
	final InterstitialView view;
	private final String html;

	HtmlLoaderTask(InterstitialView view, String s) {
		this.view = view;
		html = s;
	}

	@Override
	public void run() {
		try {
			// Encoding to base64 keeps characters such as '#' and '%' in the HTML from being read
			// as URL syntax by loadData.
			String strData = Base64.encodeToString(html.getBytes("UTF-8"), 0);
			AdLog.log("userAgent : " + view.webView.getSettings().getUserAgentString());
			AdLog.log("myWebView : " + html);
			view.webView.loadData(strData, "text/html; charset=utf-8", "base64");
		} catch (Exception e) {
			AdLog.log(e.getMessage());
			view.finish();
		}
	}
}
