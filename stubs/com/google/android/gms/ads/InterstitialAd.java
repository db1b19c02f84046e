// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, its API before v20), which Maven
// Central doesn't serve: ad services are not rebuilt. See adnetwork.AdNetworks for what a load answers.
package com.google.android.gms.ads;

import android.content.Context;

import adnetwork.AdNetworks;

/** A full-screen ad: loadAd answers the listener (loaded, or failed with no fill); show opens it. */
public final class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;
    private boolean showing;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        boolean fill = AdNetworks.request("admob", "interstitial");
        AdNetworks.answer(() -> {
            loaded = fill;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdNetworks.NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Nothing is displayed: this only reports onAdOpened, and onAdClosed comes only from close(),
     * whereas the SDK opens a full-screen ad whose dismissal reports the close.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showing = true;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    /** The user closes the shown ad. */
    public void close() {
        if (!showing) {
            return;
        }
        showing = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
