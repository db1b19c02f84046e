// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, its API before v20), which Maven
// Central doesn't serve: ad services are not rebuilt. See adnetwork.AdNetworks for what a load answers.
package com.google.android.gms.ads;

/** The callbacks of a banner, an interstitial or a native ad load; each does nothing unless overridden. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
