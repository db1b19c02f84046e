/*
 * Loads the first creative of the EndingAdView's ad response. Its trimmed file name goes to
 * EndingAdView.loadImage with the flag false. An empty creative list does nothing.
 */
package com.dorretec.android.view;

import app.constants.AdCreative;

class EndingDataTask implements Runnable {
    final EndingAdView endingAdView;

    EndingDataTask(final EndingAdView endingAdView) {
        this.endingAdView = endingAdView;
    }

    @Override
    public void run() {
        if (this.endingAdView.adResponse.getCreatives().size() > 0) {
            // Only index 0 is used; any further creatives are ignored.
            final AdCreative adCreative = (AdCreative) this.endingAdView.adResponse.getCreatives().get(0);
            EndingAdView.loadImage(this.endingAdView, adCreative.getFileName().trim(), false);
        }
    }
}
