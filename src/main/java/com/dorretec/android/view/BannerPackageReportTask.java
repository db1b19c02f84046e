/*
 * Stores the captured flag as "1" or "0" through AdManager.putPref, using the AdView's context and
 * "Pakage" for both name arguments.
 */
package com.dorretec.android.view;

import app.ads.AdManager;

class BannerPackageReportTask implements Runnable {
    final AdView adView;
    private final boolean val$pkgreported;

    BannerPackageReportTask(final AdView adView, final boolean val$pkgreported) {
        this.adView = adView;
        this.val$pkgreported = val$pkgreported;
    }

    @Override
    public void run() {
        // true maps to "1" and false to "0"; no other values are written.
        final String s = this.val$pkgreported ? "1" : "0";
        AdManager.getInstance().putPref(this.adView.context, "Pakage", "Pakage", s);
    }
}
