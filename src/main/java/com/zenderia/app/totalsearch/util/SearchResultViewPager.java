/*
 * A ViewPager whose swiping hangs on one flag: while scrollEnable is false, both touch entry
 * points return false. The pager then neither takes a gesture from a child nor handles one itself.
 */
package com.zenderia.app.totalsearch.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The total search's tab pager. Swiping between the tabs can be turned off while a touch runs on
 * a row that scrolls sideways by itself (the issue and live rank pager).
 */
public class SearchResultViewPager extends ViewPager {
    private boolean scrollEnable = true;

    public SearchResultViewPager(Context context) {
        super(context);
    }

    public SearchResultViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnable(boolean enable) {
        scrollEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so while swiping is off the superclass never sees the event and
        // tracks no drag from it.
        return scrollEnable && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollEnable && super.onTouchEvent(event);
    }
}
