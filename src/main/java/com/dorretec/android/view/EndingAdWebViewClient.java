/*
 * Arms a timeout at every page start, checks it at every finish, and claims every link for
 * handleUrlClick instead of loading it in the WebView.
 */
package com.dorretec.android.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The HTML ending ad's page: its load is timed (checkTimeout at the end), and a followed link is a
 * click.
 */
class EndingAdWebViewClient extends WebViewClient {
	final EndingAdView view;

	EndingAdWebViewClient(EndingAdView view) {
		this.view = view;
	}

	@Override
	public void onPageStarted(WebView webView, String url, Bitmap favicon) {
		// Removing the earlier callback first keeps only one timeout pending when pages start
		// again, for example on a redirect.
		view.removeTimeoutCallback();
		view.timeoutPending = true;
		view.timeoutRunnable = new EndingAdDelayTask(view, -2000);
		// The delayed task carries -2000 and fires after view.timeoutMs unless it is removed
		// first.
		view.timeoutHandler.postDelayed(view.timeoutRunnable, view.timeoutMs);
		super.onPageStarted(webView, url, favicon);
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		view.checkTimeout();
		super.onPageFinished(webView, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		view.handleUrlClick(url);
		// Returning true keeps the WebView from navigating, so the ad page stays loaded.
		return true;
	}
}
