/*
 * Tnk native ad listener that hands a loaded item to the Tnk loader and turns a failure into a
 * failure report with the error code, skipped once the loader is destroyed.
 */
package com.zenderia.app.ad;

import com.tnkfactory.ad.NativeAdItem;
import com.tnkfactory.ad.NativeAdListener;

import org.jetbrains.annotations.NotNull;

public final class TnkListener implements NativeAdListener {
    final AdSequentials.TnkAd tnkAd;

    TnkListener(AdSequentials.TnkAd tnkAd) {
        this.tnkAd = tnkAd;
    }

    @Override
    public void onLoad(@NotNull NativeAdItem nativeAdItem) {
        // Unlike onFailure, this path has no destroyed check.
        AdSequentials.TnkAd.callOnAdLoaded(this.tnkAd, nativeAdItem);
    }

    @Override
    public void onFailure(int i) {
        if (AdSequentials.TnkAd.isDestroyed(this.tnkAd)) {
            return;
        }
        this.tnkAd.notifyFailed("Tnk ads failed: " + i);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClick() {
    }
}
