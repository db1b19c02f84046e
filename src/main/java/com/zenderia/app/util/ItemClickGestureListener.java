/*
 * Gesture callback for ItemClickListener's detector: answering true from onSingleTapUp makes the
 * detector return true when a single tap ends.
 */
package com.zenderia.app.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ItemClickGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ViewHelpers.RecyclerViewHelpers.ItemClickListener owner;

    ItemClickGestureListener(ViewHelpers.RecyclerViewHelpers.ItemClickListener owner) {

        this.owner = owner;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return true;
    }
}
