// Stand-in for hannesdorfmann's SwipeBack (com.hannesdorfmann.swipeback), which Maven Central doesn't serve:
// takes the place of the activity's content and holds it with a swipe-back view beside it, off screen. A
// horizontal drag from the given edge (from its bezel, or from anywhere, as the touch mode says) pulls the
// swipe-back view in, over the content (OVERLAY) or from behind it (BEHIND); let go past half way, the swipe
// back is completed and the view slides out again, else it just slides out. Both drag modes hold the content.
package com.hannesdorfmann.swipeback;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hannesdorfmann.swipeback.transformer.SwipeBackTransformer;

public class SwipeBack extends FrameLayout {
    public enum Type { BEHIND, OVERLAY }

    public static final int DRAG_CONTENT = 0;
    public static final int DRAG_WINDOW = 1;
    public static final int TOUCH_MODE_NONE = 0;
    public static final int TOUCH_MODE_BEZEL = 1;
    public static final int TOUCH_MODE_FULLSCREEN = 2;

    private static final int BEZEL_DP = 24;

    private final Activity activity;
    private final Type type;
    private final Position position;
    private final SwipeBackTransformer transformer;
    private final FrameLayout content;
    private final FrameLayout swipeBackContainer;
    private int size;
    private int touchMode = TOUCH_MODE_BEZEL;
    private boolean drawOverlay;
    private float openRatio;
    private float downX;
    private float downY;
    private boolean canDrag;
    private boolean dragging;

    private SwipeBack(Activity activity, Type type, Position position, SwipeBackTransformer transformer) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.position = position;
        this.transformer = transformer;
        content = new FrameLayout(activity);
        swipeBackContainer = new FrameLayout(activity);
        size = activity.getResources().getDisplayMetrics().widthPixels / 2;
        addView(type == Type.OVERLAY ? content : swipeBackContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(type == Type.OVERLAY ? swipeBackContainer : content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setSize(size);
    }

    /**
     * The dragMode argument is ignored in this stub, and the activity's content view is always
     * replaced by this view. In the library, DRAG_WINDOW moves the whole window, action bar
     * included, while DRAG_CONTENT moves only the content.
     */
    public static SwipeBack attach(Activity activity, Type type, Position position, int dragMode, SwipeBackTransformer transformer) {
        SwipeBack swipeBack = new SwipeBack(activity, type, position, transformer);
        activity.setContentView(swipeBack);
        return swipeBack;
    }

    public SwipeBack setContentView(int layoutResId) {
        content.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutResId, content, true);
        return this;
    }

    public SwipeBack setSwipeBackView(int layoutResId) {
        swipeBackContainer.removeAllViews();
        View view = LayoutInflater.from(activity).inflate(layoutResId, swipeBackContainer, false);
        swipeBackContainer.addView(view);
        transformer.onSwipeBackViewCreated(this, activity, view);
        return this;
    }

    /** The width of the swipe-back view when it is all in. */
    public SwipeBack setSize(int size) {
        this.size = size;
        swipeBackContainer.setLayoutParams(new LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT, position == Position.RIGHT ? Gravity.END : Gravity.START));
        setOpenRatio(openRatio);
        return this;
    }

    public SwipeBack setSwipeBackContainerBackgroundColor(int color) {
        swipeBackContainer.setBackgroundColor(color);
        return this;
    }

    /** Whether the content darkens as the swipe-back view comes in. */
    public SwipeBack setDrawOverlay(boolean drawOverlay) {
        this.drawOverlay = drawOverlay;
        invalidate();
        return this;
    }

    public SwipeBack setTouchMode(int touchMode) {
        this.touchMode = touchMode;
        return this;
    }

    // 0 is out of sight, 1 all in
    private void setOpenRatio(float ratio) {
        openRatio = ratio;
        float out = position == Position.RIGHT ? size : -size;
        if (type == Type.OVERLAY) {
            swipeBackContainer.setTranslationX(out * (1 - ratio));
        } else {
            swipeBackContainer.setVisibility(ratio > 0 ? VISIBLE : INVISIBLE);
            content.setTranslationX(-out * ratio);
        }
        invalidate();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        if (child == content && drawOverlay && openRatio > 0) {
            canvas.drawColor(Color.argb((int) (160 * openRatio), 0, 0, 0));
        }
        return more;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return track(event) || canDrag;
    }

    private boolean track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                float bezel = BEZEL_DP * getResources().getDisplayMetrics().density;
                float fromEdge = position == Position.RIGHT ? getWidth() - downX : downX;
                canDrag = touchMode == TOUCH_MODE_FULLSCREEN || (touchMode == TOUCH_MODE_BEZEL && fromEdge <= bezel);
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float inward = position == Position.RIGHT ? downX - event.getX() : event.getX() - downX;
                if (!dragging && canDrag && inward > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && inward > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    float ratio = Math.max(0f, Math.min(1f, inward / size));
                    setOpenRatio(ratio);
                    transformer.onSwiping(this, ratio, (int) (ratio * size));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                canDrag = false;
                if (wasDragging) {
                    settle(event.getActionMasked() == MotionEvent.ACTION_UP && openRatio > 0.5f);
                }
                return wasDragging;
        }
        return false;
    }

    // slides all in and completes the swipe back, then slides out; or just slides out
    private void settle(final boolean complete) {
        ValueAnimator animator = ValueAnimator.ofFloat(openRatio, complete ? 1f : 0f);
        animator.addUpdateListener(animation -> setOpenRatio((Float) animation.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (complete) {
                    transformer.onSwipeBackCompleted(SwipeBack.this, activity);
                } else {
                    transformer.onSwipeBackReseted(SwipeBack.this, activity);
                }
                setOpenRatio(0f);
            }
        });
        animator.setDuration(200).start();
    }
}
