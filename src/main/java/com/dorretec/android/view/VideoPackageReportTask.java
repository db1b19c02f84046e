/*
 * Stores the captured flag as "1" or "0" through AdManager.putPref with the AdVideoPlayer's
 * context. It uses the same "Pakage" names as the banner variant, so both write the same entry.
 */
package com.dorretec.android.view;

import app.ads.AdManager;

class VideoPackageReportTask implements Runnable {
    final AdVideoPlayer adVideoPlayer;
    private final boolean val$pkgreported;

    VideoPackageReportTask(final AdVideoPlayer adVideoPlayer, final boolean val$pkgreported) {
        this.adVideoPlayer = adVideoPlayer;
        this.val$pkgreported = val$pkgreported;
    }

    @Override
    public void run() {
        // true maps to "1" and false to "0"; no other values are written.
        final String s = this.val$pkgreported ? "1" : "0";
        AdManager.getInstance().putPref(this.adVideoPlayer.context, "Pakage", "Pakage", s);
    }
}
