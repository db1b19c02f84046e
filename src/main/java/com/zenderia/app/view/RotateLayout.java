/*
 * A plain FrameLayout with the two standard constructors, so it can be created in code or inflated
 * from XML; its children lay out as in any frame.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The read screen's full screen container: a web view's video is put here while it plays full
 * screen (see wv/WebViewBinder.attach).
 */
public class RotateLayout extends FrameLayout {

    public RotateLayout(Context context) {
        super(context);
    }

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
