/*
 * All values are doubles in the range's units, and xOf and valueAt convert between them and pixels
 * inside the padding. A touch-down picks the thumb nearer the finger. Moves follow it only when
 * notifyWhileDragging is set, and the release always places it. moveThumb snaps the value to the
 * step, clamps it and launches the listener with the new pair on the main dispatcher. setRange
 * should come first, since the setters clamp against its bounds and interval.
 */
package com.zenderia.app.gif.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.zenderia.app.gif.PointSelectCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Picks a range (ms) of a video: the two thumbs are the selected minimum and maximum, kept within the range
 * and no further apart than the interval; each change goes to the range listener.
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double absoluteMin = 0;
    private double absoluteMax = 100;
    private double step = 1;
    /**
     * interval is the longest selection allowed, unlike step, which is the snapping grain.
     */
    private double interval = 100;
    private double selectedMin = 0;
    private double selectedMax = 100;
    private boolean thumbEnabled = true;
    private boolean notifyWhileDragging;
    /**
     * Set on each touch-down and read by every later moveThumb, so a moveThumb called from code
     * moves whichever thumb was grabbed last.
     */
    private boolean draggingMin;
    private PointSelectCoroutine rangeListener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public void setThumbEnabled(boolean enabled) {
        thumbEnabled = enabled;
        invalidate();
    }

    public void setNotifyWhileDragging(boolean notify) {
        notifyWhileDragging = notify;
    }

    /** setListeners(onSeek, onRangeChanged) as a Kotlin default-argument call; bit 1 leaves onSeek out. */
    public static void setListeners$default(RangeSeekBar bar, Object onSeek, PointSelectCoroutine onRangeChanged, int mask, Object marker) {
        bar.rangeListener = onRangeChanged;
    }

    public void setRange(double min, double max, double step, double interval) {
        absoluteMin = min;
        absoluteMax = max;
        this.step = step;
        this.interval = interval;
        selectedMin = min;
        // Example: setRange(0, 10000, 100, 3000) selects 0 to 3000, while a range of only 2000
        // selects all of it.
        selectedMax = Math.min(max, min + interval);
        invalidate();
    }

    public void setSelectedIntervalValue(double value) {
        // The new max is min + value, held between min and the smaller of absoluteMax and min +
        // interval; a negative value collapses the selection to zero length.
        selectedMax = clamp(selectedMin + value, selectedMin, Math.min(absoluteMax, selectedMin + interval));
        invalidate();
    }

    public void setSelectedMinValue(double value) {
        // The selection keeps its length while its start moves, and it shrinks near the end
        // because max is clamped to absoluteMax.
        double length = selectedMax - selectedMin;
        selectedMin = clamp(value, absoluteMin, absoluteMax);
        selectedMax = clamp(selectedMin + length, selectedMin, absoluteMax);
        invalidate();
    }

    public double getSelectedMinValue() {
        return selectedMin;
    }

    public double getSelectedMaxValue() {
        return selectedMax;
    }

    /** Moves the nearer thumb to value (snapped to the step) and tells the listener. */
    public void moveThumb(double value) {
        // Snapping counts steps from absoluteMin: with min 0 and step 100, a value of 1234 gives
        // round(12.34) = 12, so 1200.
        double snapped = absoluteMin + Math.round((value - absoluteMin) / step) * step;
        if (draggingMin) {
            // The min thumb can neither pass the max thumb nor fall more than interval below it.
            selectedMin = clamp(snapped, Math.max(absoluteMin, selectedMax - interval), selectedMax);
        } else {
            // Mirroring the min case, max stays at or above min and at most interval above it.
            selectedMax = clamp(snapped, selectedMin, Math.min(absoluteMax, selectedMin + interval));
        }
        invalidate();
        notifyRange();
    }

    private void notifyRange() {
        PointSelectCoroutine listener = rangeListener;
        if (listener == null) return;
        // The pair is copied before the launch, so the listener gets this move's values even if
        // another move changes the fields first.
        final double min = selectedMin;
        final double max = selectedMax;
        // The listener runs as a new coroutine on the main dispatcher, so it runs after this
        // method returns, never inside it.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, c) -> listener.invokeSuspend(this, min, max, c));
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private double valueAt(float x) {
        // The width is at least 1, so a view that is not yet laid out does not divide by zero.
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        return absoluteMin + (x - getPaddingLeft()) / width * (absoluteMax - absoluteMin);
    }

    private float xOf(double value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The 1e-9 floor prevents a division by zero on a zero-length range, where the minimum
        // maps to the left padding.
        return getPaddingLeft() + (float) ((value - absoluteMin) / Math.max(1e-9, absoluteMax - absoluteMin)) * width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed, so views behind can take it.
        if (!isEnabled() || !thumbEnabled) return false;
        double value = valueAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On a tie the max thumb is chosen, so with both thumbs at one spot a drag moves
                // max.
                draggingMin = Math.abs(value - selectedMin) < Math.abs(value - selectedMax);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (notifyWhileDragging) moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
                moveThumb(value);
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        paint.setColor(0x80000000);
        // The shaded bands cover the parts before selectedMin and after selectedMax, leaving the
        // selection clear.
        canvas.drawRect(getPaddingLeft(), top, xOf(selectedMin), bottom, paint);
        canvas.drawRect(xOf(selectedMax), top, getWidth() - getPaddingRight(), bottom, paint);
        if (thumbEnabled) {
            paint.setColor(Color.YELLOW);
            paint.setStrokeWidth(6);
            canvas.drawLine(xOf(selectedMin), top, xOf(selectedMin), bottom, paint);
            canvas.drawLine(xOf(selectedMax), top, xOf(selectedMax), bottom, paint);
        }
    }
}
