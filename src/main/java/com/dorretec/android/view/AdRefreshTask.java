/*
 * Defers an ad refresh on the AdView. When run, it calls AdView.refreshAd with the ad data and
 * saved id captured at construction.
 */
package com.dorretec.android.view;

import app.constants.AdData;

class AdRefreshTask implements Runnable {
    final AdView adView;
    private final AdData val$adData;
    private final String val$savedAdId;

    AdRefreshTask(final AdView adView, final AdData val$adData, final String val$savedAdId) {
        this.adView = adView;
        this.val$adData = val$adData;
        this.val$savedAdId = val$savedAdId;
    }

    @Override
    public void run() {
        // displayCount is read when the task runs, not when it is built, so later changes to it
        // are seen.
        AdView.refreshAd(this.adView, this.adView.displayCount, this.val$adData, this.val$savedAdId);
    }
}
