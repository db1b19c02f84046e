/*
 * Draws the same bottom divider as DividerConstraintLayout after its children, but only once
 * setDrawBottom(true) is called; each setter redraws at once.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenderia.app.util.DisplayUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A LinearLayout that draws a one-pixel divider along its bottom when setDrawBottom(true), inset
 * on the left when setDrawPadding(true) (the line under a reply that has a sub-reply next).
 */
public class DividerLinearLayout extends LinearLayout {

    private final Paint paint = new Paint();
    private boolean drawBottom;
    private boolean drawPadding;

    public DividerLinearLayout(Context context) {
        this(context, null, 0);
    }

    public DividerLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0x1F000000);
        paint.setStrokeWidth(1f);
        setWillNotDraw(false);
    }

    /** The Kotlin default-argument form: a null set, 0 style. */
    public DividerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bits 2 and 4 of mask drop attrs and defStyleAttr: mask 4 keeps attrs with style 0, and
        // mask 6 gives (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void setDrawBottom(boolean drawBottom) {
        this.drawBottom = drawBottom;
        invalidate();
    }

    public void setDrawPadding(boolean drawPadding) {
        this.drawPadding = drawPadding;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawBottom) {
            // Half a pixel above the bottom, so the 1px stroke fills the last row exactly, e.g.
            // 47.5 in a 48px view.
            float y = getHeight() - 0.5f;
            // The line is inset 16dp from the left when drawPadding is set, else it starts at 0,
            // and it runs the full width.
            canvas.drawLine(drawPadding ? DisplayUtil.dpToPx(16) : 0, y, getWidth(), y, paint);
        }
    }
}
