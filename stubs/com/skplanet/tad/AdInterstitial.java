// Stand-in for SK planet's T-ad SDK (com.skplanet.tad), which no registry serves: ad services are not rebuilt;
// see adnetwork.AdNetworks for what a load answers.
package com.skplanet.tad;

import android.app.Activity;

import adnetwork.AdNetworks;

/** A full-screen ad: loadAd answers the listener; showAd shows a ready ad. */
public class AdInterstitial {

    private String clientId;
    private AdInterstitialListener listener;
    private boolean ready;

    public AdInterstitial(Activity activity) {
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setListener(AdInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fill = AdNetworks.request("tad", "interstitial");
        if (listener != null) {
            listener.onAdWillLoad();
        }
        AdNetworks.answer(() -> {
            ready = fill;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailed(AdRequest.ErrorCode.NO_AD);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows nothing and never calls onAdDismissScreen; the real call covers the screen with the ad
     * until it is closed.
     */
    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onAdPresentScreen();
        }
    }
}
