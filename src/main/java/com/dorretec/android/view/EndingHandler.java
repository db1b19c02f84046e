/*
 * Gates display of the ending ad. A disabled view reports failure code -1000 and stops; otherwise
 * EndingAdView.showAd runs with the view's mediaType.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

class EndingHandler extends Handler {
    final EndingAdView endingAdView;

    EndingHandler(final EndingAdView endingAdView) {
        this.endingAdView = endingAdView;
    }

    @Override
    public void dispatchMessage(final Message message) {
        if (!this.endingAdView.enabled) {
            EndingAdView.onLoadFailed(this.endingAdView, -1000);
            return;
        }
        // super.dispatchMessage is never called, so a posted Runnable or a handleMessage override
        // never runs through this handler.
        EndingAdView.showAd(this.endingAdView, this.endingAdView.mediaType);
    }
}
