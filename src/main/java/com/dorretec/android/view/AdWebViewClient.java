/*
 * Adds nothing to WebAdClickListener: it has the same link handling, and the owning WebAdLayout is
 * passed straight through.
 */
package com.dorretec.android.view;

/**
 * The web banner's WebViewClient, under the name WebAdLayout gives it: the links go through
 * WebAdClickListener.
 */
class AdWebViewClient extends WebAdClickListener {
	AdWebViewClient(AdView.WebAdLayout owner) {
		super(owner);
	}
}
