/*
 * Gesture callback for VerticalChildClickListener's detector: answering true from onSingleTapUp
 * makes the detector return true on a tap's up event, starting the child lookup.
 */
package com.zenderia.app.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VerticalChildGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ViewHelpers.RecyclerViewHelpers.VerticalChildClickListener owner;

    VerticalChildGestureListener(ViewHelpers.RecyclerViewHelpers.VerticalChildClickListener owner) {

        this.owner = owner;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return true;
    }
}
