/*
 * Handles a Boolean message by rescheduling the AdView's refresh runnable 100 ms ahead and
 * resetting the view's click and loading flags. A false message first asks AdManager to load the
 * ad id.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

import app.ads.AdManager;

class AdViewVisibilityHandler extends Handler {
    final AdView view;

    AdViewVisibilityHandler(final AdView view) {
        this.view = view;
    }

    @Override
    public void dispatchMessage(final Message message) {
        // message.obj must be a Boolean. Any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        if ((Boolean)message.obj) {
            if (this.view.refreshHandler != null) {
                // Removing before posting keeps at most one pending copy of the runnable, so
                // repeated messages within 100 ms push the refresh later instead of stacking runs.
                this.view.refreshHandler.removeCallbacks(this.view.runnable);
                this.view.refreshHandler.postDelayed(this.view.runnable, 100L);
            }
        }
        else {
            AdManager.getInstance().loadAdId(this.view.context);
            if (this.view.refreshHandler != null) {
                this.view.refreshHandler.removeCallbacks(this.view.runnable);
                this.view.refreshHandler.postDelayed(this.view.runnable, 100L);
            }
        }
        // These flags are reset on both branches, even when refreshHandler is null and nothing was
        // scheduled.
        this.view.clicked = false;
        this.view.loadingActive = true;
        this.view.requestPending = true;
        super.dispatchMessage(message);
    }
}
