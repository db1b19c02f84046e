/*
 * Gesture listener that reports every single tap-up as handled by returning true; all other
 * gestures keep the default SimpleOnGestureListener results.
 */
package com.zenderia.app.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapConsumeListener extends GestureDetector.SimpleOnGestureListener {
    final FavoriteMenuView.PagerItemTouchListener listener;

    TapConsumeListener(FavoriteMenuView.PagerItemTouchListener listener2) {
        this.listener = listener2;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
