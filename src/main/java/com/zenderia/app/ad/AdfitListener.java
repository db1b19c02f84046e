/*
 * Turns Adfit SDK failure events into a failure report on the Adfit loader, with the error code in
 * the message, unless that loader is destroyed; load and click events are ignored.
 */
package com.zenderia.app.ad;

import com.kakao.adfit.ads.AdListener;

public final class AdfitListener implements AdListener {
    final AdSequentials.Adfit adfit;

    AdfitListener(AdSequentials.Adfit adfit) {
        this.adfit = adfit;
    }

    @Override
    public void onAdFailed(int i) {
        if (AdSequentials.Adfit.isDestroyed(this.adfit)) {
            return;
        }
        this.adfit.notifyFailed("Adfit ads failed: " + i);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClicked() {
    }
}
