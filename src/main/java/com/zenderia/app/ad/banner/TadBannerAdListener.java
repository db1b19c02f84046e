/*
 * Forwards TAD banner load results to its SubAdlibTADView owner. On both success and failure it
 * sets loaded first, so TadTimeoutTask, if it runs later, will not also report failure; it then
 * calls gotAd or failed. The other callbacks do nothing.
 */
package com.zenderia.app.ad.banner;

import com.skplanet.tad.AdListener;
import com.skplanet.tad.AdRequest;

class TadBannerAdListener implements AdListener {
    final SubAdlibTADView owner;

    TadBannerAdListener(SubAdlibTADView view) {
        owner = view;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissScreen() {
    }

    @Override
    public void onAdExpandClosed() {
    }

    @Override
    public void onAdExpanded() {
    }

    @Override
    public void onAdFailed(final AdRequest.ErrorCode code) {
        owner.loaded = true;
        owner.failed();
    }

    @Override
    public void onAdLeaveApplication() {
    }

    @Override
    public void onAdLoaded() {
        owner.loaded = true;
        owner.gotAd();
    }

    @Override
    public void onAdPresentScreen() {
    }

    @Override
    public void onAdResizeClosed() {
    }

    @Override
    public void onAdResized() {
    }

    @Override
    public void onAdWillLoad() {
    }
}
