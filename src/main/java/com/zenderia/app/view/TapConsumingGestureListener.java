/*
 * Gesture listener that answers every single tap-up with true, so a GestureDetector using it
 * reports taps as handled. Other gestures keep the base class defaults.
 */
package com.zenderia.app.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Consumes every single tap.
 */

class TapConsumingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecentMenuView.RecentMenuCallback callback;

    TapConsumingGestureListener(RecentMenuView.RecentMenuCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
