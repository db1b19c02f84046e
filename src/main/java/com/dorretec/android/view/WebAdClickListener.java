/*
 * Every navigation inside the banner is intercepted, not just the first. The listener itself
 * travels with the URL, which gives AdClickTask access to owner.
 */
package com.dorretec.android.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.location.MainThreadRunner;

/**
 * The web banner's links: a link followed inside the banner is handed to AdClickTask on
 * the main thread, which reports the click and opens it outside the banner (an HTML ad hands it to
 * the link listener instead).
 */
class WebAdClickListener extends WebViewClient {
	final AdView.WebAdLayout owner;

	WebAdClickListener(AdView.WebAdLayout owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		MainThreadRunner.run(new AdClickTask(this, url));
		// true tells the WebView not to load the URL itself, so the banner page stays in place.
		return true;
	}
}
