// Stand-in for Facebook Audience Network (com.facebook.ads). Maven Central serves
// com.facebook.android:audience-network-sdk (5.1.0), but it can't run here: its dependencies
// play-services-basement 11.0.4 and exoplayer-core r2.4.2 are not served, and it loads from Facebook's servers.
// Ad services are not rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.facebook.ads;

import android.content.Context;

import adnetwork.AdNetworks;

/** A full-screen ad: loadAd answers the listener; show displays a loaded ad. */
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        boolean fill = AdNetworks.request("facebook", "interstitial");
        AdNetworks.answer(() -> {
            loaded = fill;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Nothing is displayed: this only clears loaded and reports onInterstitialDisplayed, and
     * onInterstitialDismissed never comes, whereas the SDK opens a full-screen ad and reports its
     * dismissal.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
        return true;
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
