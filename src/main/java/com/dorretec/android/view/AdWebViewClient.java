package com.dorretec.android.view;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A link followed inside the web banner is a click: it is reported and opens outside the banner
 * (an HTML ad hands it to the link listener instead).
 */
class AdWebViewClient extends WebViewClient {
	final AdView.WebAdLayout owner;

	AdWebViewClient(AdView.WebAdLayout owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		AdView view = owner.adView;
		if (owner.isTouchBlocked()) return true;
		view.clicked = true;
		if (owner.getListener() != null) owner.getListener().onStateChanged(AdView.AdState.CLICK);
		view.notifyAdEvent();
		if (view.isHtmlAdType()) {
			if (view.getAdLinkListener() != null) view.getAdLinkListener().onValues(view.htmlContent, url);
		} else {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				view.context.startActivity(intent);
			} catch (Exception e) {
				view.clicked = false;
			}
		}
		return true;
	}
}
