/*
 * Stores the captured flag as "1" or "0" through AdManager.putPref, using the AdView's context and
 * "Loaction" for both name arguments.
 */
package com.dorretec.android.view;

import app.ads.AdManager;

class BannerLocationReportTask implements Runnable {
    final AdView adView;
    private final boolean val$locreported;

    BannerLocationReportTask(final AdView adView, final boolean val$locreported) {
        this.adView = adView;
        this.val$locreported = val$locreported;
    }

    @Override
    public void run() {
        // true maps to "1" and false to "0"; no other values are written.
        final String s = this.val$locreported ? "1" : "0";
        AdManager.getInstance().putPref(this.adView.context, "Loaction", "Loaction", s);
    }
}
