// Stand-in for the Cauly ad network's SDK (com.fsn.cauly), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.fsn.cauly;

import android.app.Activity;

import adnetwork.AdNetworks;

/** A full-screen ad: requestInterstitialAd answers the listener; show displays the received ad. */
public class CaulyInterstitialAd {

    private CaulyAdInfo adInfo;
    private CaulyInterstitialAdListener listener;
    private boolean received;

    public void setAdInfo(CaulyAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setInterstialAdListener(CaulyInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void requestInterstitialAd(Activity activity) {
        boolean fill = AdNetworks.request("cauly", "interstitial");
        AdNetworks.answer(() -> {
            received = fill;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onReceiveInterstitialAd(this, true);
            } else {
                listener.onFailedToReceiveInterstitialAd(this, AdNetworks.NO_FILL, "No fill");
            }
        });
    }

    /** Shows the received ad; the user's close comes back as onClosedInterstitialAd (close()). */
    public void show() {
        // Nothing is displayed: this only clears received, and the close is reported only when
        // close() is called, not by a shown ad.
        received = false;
    }

    /** The user closes the shown ad. */
    public void close() {
        if (listener != null) {
            listener.onClosedInterstitialAd(this);
        }
    }

    public void cancel() {
        listener = null;
        received = false;
    }
}
