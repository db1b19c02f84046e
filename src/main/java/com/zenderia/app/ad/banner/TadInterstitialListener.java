/*
 * Relays TAD interstitial events to a Handler as messages whose obj is "TAD": 1 on load, -1 on
 * failure and 8527 on dismissal. A null handler skips the message, and exceptions are swallowed.
 */
package com.zenderia.app.ad.banner;

import android.os.Handler;
import android.os.Message;

import com.skplanet.tad.AdInterstitial;
import com.skplanet.tad.AdInterstitialListener;
import com.skplanet.tad.AdRequest;

final class TadInterstitialListener implements AdInterstitialListener {
    final Handler handler;
    final AdInterstitial interstitial;

    TadInterstitialListener(Handler handler, AdInterstitial interstitial) {
        this.handler = handler;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdDismissScreen() {
        try {
            if (handler != null) {
                handler.sendMessage(Message.obtain(handler, 8527, "TAD"));
            }
        } catch (Exception ex) {
            // ignored
        }
    }

    @Override
    public void onAdFailed(final AdRequest.ErrorCode errorCode) {
        try {
            if (handler != null) {
                handler.sendMessage(Message.obtain(handler, -1, "TAD"));
            }
        } catch (Exception ex) {
            // ignored
        }
    }

    @Override
    public void onAdLeaveApplication() {
    }

    @Override
    public void onAdLoaded() {
        try {
            if (handler != null) {
                // The load message is sent before readiness is checked, so 1 goes out even when
                // the ad is then not shown.
                handler.sendMessage(Message.obtain(handler, 1, "TAD"));
            }

            // showAd runs only when isReady is true; a throw while sending the message skips it.
            if (interstitial.isReady()) {
                interstitial.showAd();
            }
        } catch (Exception ex) {
            // ignored
        }
    }

    @Override
    public void onAdPresentScreen() {
    }

    @Override
    public void onAdWillLoad() {
    }
}
