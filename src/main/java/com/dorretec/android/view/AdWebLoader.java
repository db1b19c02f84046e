/*
 * Runnable that logs the URL string, encodes it as UTF-8 Base64 and loads it into the view's
 * WebView as HTML data, so the string is rendered as page content.
 */
package com.dorretec.android.view;

import android.util.Base64;

import app.location.AdLog;

import java.io.UnsupportedEncodingException;

class AdWebLoader implements Runnable {
	private final String url;
	final EndingAdView view;

	AdWebLoader(EndingAdView view, String url) {
		this.view = view;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			String strURL = url;
			AdLog.log("strURL : " + strURL);
			byte[] data;

			data = strURL.getBytes("UTF-8");

			// With base64 encoding, loadData does not interpret characters such as % and # in the
			// content.
			String base64 = Base64.encodeToString(data, Base64.DEFAULT);
			view.webView.loadData(base64, "text/html; charset=utf-8", "base64");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}
}
