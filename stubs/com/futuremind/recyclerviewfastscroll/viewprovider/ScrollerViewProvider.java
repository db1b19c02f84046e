// Stand-in for futuremind's recycler-fast-scroll view provider (com.futuremind.recyclerviewfastscroll), which
// Maven Central doesn't serve: gives a FastScroller its handle and bubble views and their behaviors.
package com.futuremind.recyclerviewfastscroll.viewprovider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public abstract class ScrollerViewProvider {
    private FastScroller scroller;
    private ViewBehavior handleBehavior;
    private ViewBehavior bubbleBehavior;

    public void setFastScroller(FastScroller scroller) {
        this.scroller = scroller;
    }

    protected Context getContext() {
        return scroller.getContext();
    }

    protected FastScroller getScroller() {
        return scroller;
    }

    public abstract View provideHandleView(ViewGroup container);

    public abstract View provideBubbleView(ViewGroup container);

    public abstract TextView provideBubbleTextView();

    public abstract int getBubbleOffset();

    protected abstract ViewBehavior provideHandleBehavior();

    protected abstract ViewBehavior provideBubbleBehavior();

    // both behaviors are made once, when first needed; either may be null
    private ViewBehavior[] behaviors() {
        if (handleBehavior == null) {
            handleBehavior = provideHandleBehavior();
        }
        if (bubbleBehavior == null) {
            bubbleBehavior = provideBubbleBehavior();
        }
        return new ViewBehavior[]{handleBehavior, bubbleBehavior};
    }

    public void onHandleGrabbed() {
        for (ViewBehavior behavior : behaviors()) {
            if (behavior != null) {
                behavior.onHandleGrabbed();
            }
        }
    }

    public void onHandleReleased() {
        for (ViewBehavior behavior : behaviors()) {
            if (behavior != null) {
                behavior.onHandleReleased();
            }
        }
    }

    public void onScrollStarted() {
        for (ViewBehavior behavior : behaviors()) {
            if (behavior != null) {
                behavior.onScrollStarted();
            }
        }
    }

    public void onScrollFinished() {
        for (ViewBehavior behavior : behaviors()) {
            if (behavior != null) {
                behavior.onScrollFinished();
            }
        }
    }
}
