/*
 * Gesture callback for HorizontalChildClickListener's detector: answering true from onSingleTapUp
 * makes the detector return true on a tap's up event, which starts the child lookup.
 */
package com.zenderia.app.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

class HorizontalChildGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ViewHelpers.RecyclerViewHelpers.HorizontalChildClickListener owner;

    HorizontalChildGestureListener(ViewHelpers.RecyclerViewHelpers.HorizontalChildClickListener owner) {

        this.owner = owner;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return true;
    }
}
