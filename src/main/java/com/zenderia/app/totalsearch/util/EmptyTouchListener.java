/*
 * RecyclerView item touch listener that does nothing. Because onInterceptTouchEvent returns false,
 * touches go to the children and RecyclerView never routes a gesture to onTouchEvent.
 */
package com.zenderia.app.totalsearch.util;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyTouchListener implements RecyclerView.OnItemTouchListener {
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }
}
