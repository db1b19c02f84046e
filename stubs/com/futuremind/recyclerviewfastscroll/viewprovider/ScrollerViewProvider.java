// Stand-in for futuremind's recycler-fast-scroll view provider (com.futuremind.recyclerviewfastscroll), which
// Maven Central doesn't serve: the handle and bubble views and their behaviors that a provider gives.
package com.futuremind.recyclerviewfastscroll.viewprovider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class ScrollerViewProvider {

    public abstract View provideHandleView(ViewGroup container);

    public abstract View provideBubbleView(ViewGroup container);

    public abstract TextView provideBubbleTextView();

    public abstract int getBubbleOffset();

    protected abstract ViewBehavior provideHandleBehavior();

    protected abstract ViewBehavior provideBubbleBehavior();
}
