/*
 * Stores the captured flag as "1" or "0" through AdManager.putPref with the AdVideoPlayer's
 * context. It uses the same "Loaction" names as the banner variant, so both write the same entry.
 */
package com.dorretec.android.view;

import app.ads.AdManager;

class VideoLocationReportTask implements Runnable {
    final AdVideoPlayer adVideoPlayer;
    private final boolean val$locreported;

    VideoLocationReportTask(final AdVideoPlayer adVideoPlayer, final boolean val$locreported) {
        this.adVideoPlayer = adVideoPlayer;
        this.val$locreported = val$locreported;
    }

    @Override
    public void run() {
        // true maps to "1" and false to "0"; no other values are written.
        final String s = this.val$locreported ? "1" : "0";
        AdManager.getInstance().putPref(this.adVideoPlayer.context, "Loaction", "Loaction", s);
    }
}
