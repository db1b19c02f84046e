/*
 * Runs once, after the next layout pass of the captured ImageView. It unregisters itself, then
 * sets the EndingAdView's adImageView layout params from buildButtonLayoutParams using the view's
 * loadCount.
 */
package com.dorretec.android.view;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

class EndingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EndingAdView endingAdView;
    private final ImageView val$rlApp;

    EndingLayoutListener(final EndingAdView endingAdView, final ImageView val$rlApp) {
        this.endingAdView = endingAdView;
        this.val$rlApp = val$rlApp;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists from API 16; below that, only
        // removeGlobalOnLayoutListener is available.
        if (Build.VERSION.SDK_INT >= 16) {
            this.val$rlApp.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        else {
            this.val$rlApp.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        // Unregistering first means the layout that setLayoutParams triggers does not call this
        // listener again.
        this.endingAdView.adImageView.setLayoutParams(EndingAdView.buildButtonLayoutParams(this.endingAdView, this.endingAdView.loadCount));
    }
}
