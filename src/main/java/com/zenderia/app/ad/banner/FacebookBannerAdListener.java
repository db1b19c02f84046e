/*
 * Passes Audience Network banner results to its SubAdlibFacebookView owner. Both paths set the
 * owner's loaded flag first, and a successful load also calls queryAd before gotAd.
 */
package com.zenderia.app.ad.banner;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerAdListener implements AdListener {
    final SubAdlibFacebookView owner;

    FacebookBannerAdListener(SubAdlibFacebookView view) {
        owner = view;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        owner.loaded = true;
        owner.queryAd();
        owner.gotAd();
    }

    @Override
    public void onError(Ad ad, AdError e) {
        owner.loaded = true;
        owner.failed();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
