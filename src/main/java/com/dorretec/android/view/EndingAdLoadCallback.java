/*
 * Once an ad id arrives, requests an ad using the ending ad view's publisher, media, section,
 * media type and ad type, with the answer handled by an AdResponseCallback. The received id itself
 * is not passed on.
 */
package com.dorretec.android.view;

import app.ads.AdManager;

class EndingAdLoadCallback implements AdManager.AdIdCallback {
	final EndingAdView adView;

	EndingAdLoadCallback(EndingAdView view) {
		adView = view;
	}

	@Override
	public void onAdIdReceived(String adId) {
		AdManager.getInstance().requestAd(
				adView.context,
				adView.publisherCode,
				adView.mediaCode,
				adView.sectionCode,
				adView.mediaType,
				adView.adType,
				new AdResponseCallback(this));
	}
}
