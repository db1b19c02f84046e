/*
 * Waits for the ad id callback and then hands the stored Callable to the owning container's
 * checkNetwork; the received id value itself is ignored.
 */
package com.dorretec.android.view;

import java.util.concurrent.Callable;
import app.ads.AdManager;

/**
 * AdId 수신 후 checkNetwork 를 호출하는 리스너
 *
 */
class AdCallableListener implements AdManager.AdIdCallback {
    private final Callable callback;
    final AdContainerView owner;

    AdCallableListener(AdContainerView owner, Callable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAdIdReceived(String adId) {
        owner.checkNetwork(callback);
    }
}
