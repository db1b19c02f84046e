/*
 * Sets up a right-edge swipe-back overlay for an activity and relays its callbacks. create
 * attaches SwipeBack with this transformer, then sets the background colour, width, overlay
 * drawing, content layout and swipe-back view layout. When the swipe-back view is created, the
 * view listener receives it; when a swipe completes, the close listener receives the SwipeBack.
 * Both listeners are held weakly, so a listener that has been collected simply misses its events.
 */
package com.zenderia.app.list;

import android.app.Activity;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.zenderia.app.R;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.ThemeTintUtils;
import com.hannesdorfmann.swipeback.SwipeBack;
import com.hannesdorfmann.swipeback.transformer.SwipeBackTransformer;
import com.hannesdorfmann.swipeback.Position;

import java.lang.ref.WeakReference;

final class SwipeBackFactory implements SwipeBackTransformer {
    /**
     * The references are weak so that the SwipeBack, which holds this transformer, does not keep
     * the listeners alive.
     */
    private final WeakReference<ViewCreatedListener> viewListenerRef;
    private final WeakReference<SwipeClosedListener> closeListenerRef;

    /**
     * The constructor is private, so instances come only from create.
     */
    private SwipeBackFactory(ViewCreatedListener viewListener, SwipeClosedListener closeListener) {
        this.viewListenerRef = new WeakReference<>(viewListener);
        this.closeListenerRef = new WeakReference<>(closeListener);
    }

    @NonNull
    static SwipeBack create(@NonNull Activity activity, 
                            @LayoutRes int contentViewId, 
                            @NonNull ViewCreatedListener viewListener, 
                            @NonNull SwipeClosedListener closeListener) {
        // The width is 90 percent of the screen width, truncated to an int: a 1080 px screen gives
        // 972. The background is the theme's colorPrimary, resolved from the activity.
        return SwipeBack.attach(activity, SwipeBack.Type.OVERLAY, Position.RIGHT, 0, new SwipeBackFactory(viewListener, closeListener))
                .setSwipeBackContainerBackgroundColor(ThemeTintUtils.resolveData(activity, R.attr.colorPrimary))
                .setSize((int) (DisplayUtil.getScreenWidth() * 0.9F))
                .setDrawOverlay(true)
                .setContentView(contentViewId)
                .setSwipeBackView(R.layout.view_swipe_to_read);
    }

    @Override
    public void onSwipeBackViewCreated(SwipeBack swipeBack, Activity activity, View view) {
        ViewCreatedListener viewCreatedListener = this.viewListenerRef.get();
        if (viewCreatedListener != null) {
            viewCreatedListener.onSwipeBackViewCreated(view);
        }
    }

    @Override
    public void onSwipeBackCompleted(SwipeBack swipeBack, Activity activity) {
        SwipeClosedListener swipeClosedListener = this.closeListenerRef.get();
        if (swipeClosedListener != null) {
            swipeClosedListener.onSwipeClosed(swipeBack);
        }
    }

    /**
     * Swipe progress and reset are not reported to either listener.
     */
    @Override
    public void onSwiping(SwipeBack swipeBack, float slideOffset, int state) {
    }

    @Override
    public void onSwipeBackReseted(SwipeBack swipeBack, Activity activity) {
    }

    interface ViewCreatedListener {
        void onSwipeBackViewCreated(View view);
    }

    interface SwipeClosedListener {
        void onSwipeClosed(SwipeBack swipeBack);
    }
}
