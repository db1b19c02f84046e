/*
 * A RecyclerView that, when a touch ends on a point with no child under it, moves focus to the
 * last attached child. Normal touch handling then runs as usual. The child count check keeps an
 * empty list from asking for child -1.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The write screen's block list. A tap on the list below its last block hands the focus to the
 * last block, so the empty part of the screen acts as the end of the text.
 */
public class TouchyRecyclerView extends RecyclerView {

    public TouchyRecyclerView(Context context) {
        super(context);
    }

    public TouchyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only the lift (ACTION_UP) is checked, so a drag that ends on empty space also moves
        // focus. The target is the last attached child view, which need not be the adapter's last
        // item when the list is scrolled.
        if (e.getActionMasked() == MotionEvent.ACTION_UP && findChildViewUnder(e.getX(), e.getY()) == null && getChildCount() > 0) {
            getChildAt(getChildCount() - 1).requestFocus();
        }
        // The event is always passed on, so scrolling and flings work as usual.
        return super.onTouchEvent(e);
    }
}
