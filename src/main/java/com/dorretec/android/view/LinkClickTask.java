/*
 * Decides what a native ad click does. For an HTML ad it passes the HTML content and the bridge
 * URL to the ad link listener, if one is set. Otherwise it starts a new thread running
 * LinkOpenerTask to open the bridge URL. It always returns true.
 */
package com.dorretec.android.view;

import java.util.concurrent.Callable;

import ad.request.ServerUrls;

class LinkClickTask implements Callable<Boolean> {
	final AdClickListener clickListener;

	LinkClickTask(AdClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public Boolean call() {
		if (clickListener.clickOwner.adView.isHtmlAdType()) {
			if (clickListener.clickOwner.adView.getAdLinkListener() != null) {
				clickListener.clickOwner.adView.getAdLinkListener().onValues(
						clickListener.clickOwner.adView.htmlContent,
						ServerUrls.getOptBridgeUrl(clickListener.clickOwner.adView.context));
			}
		} else {
			new Thread(new LinkOpenerTask(this)).start();
		}
		return true;
	}
}
