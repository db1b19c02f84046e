/*
 * Makes one blocking request and belongs on a worker thread; a null or empty URL returns at once
 * without a connection.
 */
package com.dorretec.android.view;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Pings a tracking URL (the banner's click log) off the main thread; the answer is not read.
 */
class UrlPingTask implements Runnable {
	private final String url;
	final AdView view;

	UrlPingTask(AdView view, String url) {
		this.view = view;
		this.url = url;
	}

	@Override
	public void run() {
		if (url == null || url.length() == 0) return;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(4000);
			connection.setReadTimeout(3000);
			// getResponseCode sends the request and waits for the status line. A stalled server
			// gets 4 s to connect and 3 s to answer before the exception is printed.
			connection.getResponseCode();
			connection.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
