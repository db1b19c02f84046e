/*
 * Creates the WebView once and reuses it for later HTML, while setupWebView gets the HTML on every
 * run. Since it touches views, it has to run on the main thread.
 */
package com.dorretec.android.view;

import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * An HTML ending ad: a WebView fills the ad's container and loads the HTML.
 */
class EndingAdWebViewCreateTask implements Runnable {
	private final String html;
	final EndingAdView view;

	EndingAdWebViewCreateTask(EndingAdView view, String html) {
		this.view = view;
		this.html = html;
	}

	@Override
	public void run() {
		if (view.webView == null) {
			view.webView = new WebView(view.context.getApplicationContext());
			// MATCH_PARENT in both directions makes the WebView fill the container.
			view.container.addView(view.webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		}
		view.setupWebView(html);
	}
}
