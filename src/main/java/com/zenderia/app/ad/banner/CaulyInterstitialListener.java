/*
 * Reports Cauly interstitial events to the static SubAdlibCaulyView.handler as messages whose obj
 * is "CAULY", with what 1 on receipt, -1 on failure and 8527 on close. On receipt it also shows
 * the ad right away. If the handler is null the message is skipped, and any exception is
 * swallowed.
 */
package com.zenderia.app.ad.banner;

import android.os.Message;

import com.fsn.cauly.CaulyInterstitialAd;
import com.fsn.cauly.CaulyInterstitialAdListener;

final class CaulyInterstitialListener implements CaulyInterstitialAdListener {
    @Override
    public void onClosedInterstitialAd(final CaulyInterstitialAd ad) {
        try {
            if (SubAdlibCaulyView.handler != null) {
                SubAdlibCaulyView.handler.sendMessage(Message.obtain(SubAdlibCaulyView.handler, 8527, "CAULY"));
            }
        } catch (Exception ex) {
            // ignored
        }
    }

    @Override
    public void onFailedToReceiveInterstitialAd(final CaulyInterstitialAd ad, final int errorCode, final String msg) {
        try {
            if (SubAdlibCaulyView.handler != null) {
                SubAdlibCaulyView.handler.sendMessage(Message.obtain(SubAdlibCaulyView.handler, -1, "CAULY"));
            }
        } catch (Exception ex) {
            // ignored
        }
    }

    @Override
    public void onLeaveInterstitialAd(final CaulyInterstitialAd ad) {
    }

    @Override
    public void onReceiveInterstitialAd(final CaulyInterstitialAd ad, final boolean mode) {
        try {
            if (SubAdlibCaulyView.handler != null) {
                SubAdlibCaulyView.handler.sendMessage(Message.obtain(SubAdlibCaulyView.handler, 1, "CAULY"));
            }

            // show runs after the message is sent, so if sending throws, the ad is not shown.
            ad.show();
        } catch (Exception ex) {
            // ignored
        }
    }
}
