/*
 * Loads the image named by the captured string, trimmed, through EndingAdView.loadImage with the
 * flag true. A null string throws NullPointerException on trim.
 */
package com.dorretec.android.view;

class EndingTitleTask implements Runnable {
    final EndingAdView endingAdView;
    private final String var$adResponse;

    EndingTitleTask(final EndingAdView endingAdView, final String var$adResponse) {
        this.endingAdView = endingAdView;
        this.var$adResponse = var$adResponse;
    }

    @Override
    public void run() {
        EndingAdView.loadImage(this.endingAdView, this.var$adResponse.trim(), true);
    }
}
