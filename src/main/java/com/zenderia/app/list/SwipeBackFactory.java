package com.zenderia.app.list;

import android.app.Activity;
import android.view.View;

import androidx.annotation.C;
import androidx.annotation.H;

import com.zenderia.app.R;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.ThemeTintUtils;
import com.hannesdorfmann.swipeback.SwipeBack;
import com.hannesdorfmann.swipeback.b.c_2;
import com.hannesdorfmann.swipeback.n;

import java.lang.ref.WeakReference;

/**
 * Holds its listeners weakly so the swipe-back doesn't keep them alive. Once a listener is
 * collected, its callback is skipped silently.
 */
final class SwipeBackFactory implements c_2 {
    private final WeakReference<ViewCreatedListener> viewListenerRef;
    private final WeakReference<SwipeClosedListener> closeListenerRef;

    private SwipeBackFactory(ViewCreatedListener viewListener, SwipeClosedListener closeListener) {
        this.viewListenerRef = new WeakReference<>(viewListener);
        this.closeListenerRef = new WeakReference<>(closeListener);
    }

    @H
    static SwipeBack create(@H Activity activity, 
                            @C int contentViewId, 
                            @H ViewCreatedListener viewListener, 
                            @H SwipeClosedListener closeListener) {
        // The swipe-back is an overlay from the right, and this factory receives its callbacks.
        return SwipeBack.a(activity, SwipeBack.c_2.OVERLAY, n.RIGHT, 0, new SwipeBackFactory(viewListener, closeListener))
                .m(ThemeTintUtils.resolveData(activity, R.attr.colorPrimary))
                .p((int) (DisplayUtil.getScreenWidth() * 0.9F))
                .d(true)
                .d(contentViewId)
                .o(R.layout.view_swipe_to_read);
    }

    @Override
    public void a(SwipeBack swipeBack, Activity activity, View view) {
        // Null when the listener was already collected; the view is then simply not delivered.
        ViewCreatedListener viewCreatedListener = this.viewListenerRef.get();
        if (viewCreatedListener != null) {
            viewCreatedListener.onSwipeBackViewCreated(view);
        }
    }

    @Override
    public void b(SwipeBack swipeBack, Activity activity) {
        // No close callback once the listener has been collected.
        SwipeClosedListener swipeClosedListener = this.closeListenerRef.get();
        if (swipeClosedListener != null) {
            swipeClosedListener.onSwipeClosed(swipeBack);
        }
    }

    /**
     * Slide progress is not used here.
     */
    @Override
    public void a(SwipeBack swipeBack, float slideOffset, int state) {
    }

    /**
     * Intentionally empty; only view creation and closing are forwarded.
     */
    @Override
    public void a(SwipeBack swipeBack, Activity activity) {
    }

    interface ViewCreatedListener {
        void onSwipeBackViewCreated(View view);
    }

    interface SwipeClosedListener {
        void onSwipeClosed(SwipeBack swipeBack);
    }
}
