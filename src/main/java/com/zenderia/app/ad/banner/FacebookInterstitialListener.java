/*
 * Relays the events of one Audience Network interstitial to a Handler as messages whose obj is
 * "FACEBOOK": 1 when loaded, -1 on error and 8527 on dismissal. A loaded ad is shown at once. A
 * null handler skips the message, and exceptions are swallowed.
 */
package com.zenderia.app.ad.banner;

import android.os.Handler;
import android.os.Message;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

final class FacebookInterstitialListener implements InterstitialAdListener {
    final InterstitialAd interstitial;
    final Handler handler;

    FacebookInterstitialListener(InterstitialAd interstitial, Handler handler) {
        this.interstitial = interstitial;
        this.handler = handler;
    }

    @Override
    public void onAdClicked(final Ad ad) {
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        try {
            // The message and show happen only if isAdLoaded confirms the ad; otherwise this
            // callback sends nothing, so the handler gets neither success nor failure.
            if (interstitial.isAdLoaded()) {
                if (handler != null) {
                    handler.sendMessage(Message.obtain(handler, 1, "FACEBOOK"));
                }

                // Shown right after the message is sent; a throw from sendMessage skips show.
                interstitial.show();
            }
        } catch (Exception ex) {
            // ignored
        }
    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {
        try {
            if (handler != null) {
                handler.sendMessage(Message.obtain(handler, 8527, "FACEBOOK"));
            }
        } catch (Exception ex) {
            // ignored
        }
    }

    @Override
    public void onError(final Ad ad, final AdError error) {
        try {
            if (handler != null) {
                handler.sendMessage(Message.obtain(handler, -1, "FACEBOOK"));
            }
        } catch (Exception ex) {
            // ignored
        }
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
    }
}
