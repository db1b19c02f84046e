/*
 * Forwards AdFit banner results to its SubAdlibAdamView owner, setting the owner's loaded flag
 * before calling gotAd or failed so that AdamTimeoutTask sees the request as settled.
 */
package com.zenderia.app.ad.banner;

import com.kakao.adfit.ads.AdListener;

class AdamAdListener implements AdListener {
    final SubAdlibAdamView owner;

    AdamAdListener(SubAdlibAdamView view) {
        owner = view;
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdFailed(int errorCode) {
        owner.loaded = true;
        owner.failed();
    }

    @Override
    public void onAdLoaded() {
        owner.loaded = true;
        owner.gotAd();
    }
}
