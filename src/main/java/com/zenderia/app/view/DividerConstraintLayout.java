/*
 * Draws a bottom divider after its children, so the line lies over them. Unlike
 * DividerLinearLayout it draws by default, and each setter redraws at once.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenderia.app.util.DisplayUtil;

/**
 * A ConstraintLayout (a reply row) that draws a one-pixel divider along its bottom (unless setDrawBottom(false)), inset
 * on the left when setDrawPadding(true) (the line under a reply that has a sub-reply next).
 */
public class DividerConstraintLayout extends ConstraintLayout {

    private final Paint paint = new Paint();
    private boolean drawBottom = true;
    private boolean drawPadding;

    public DividerConstraintLayout(Context context) {
        this(context, null, 0);
    }

    public DividerConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividerConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0x1F000000);
        paint.setStrokeWidth(1f);
        setWillNotDraw(false);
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
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawBottom) {
            // With a 1px stroke centred at height - 0.5, the line fills exactly the last pixel
            // row, e.g. y 47.5 covers row 47 of a 48px view.
            float y = getHeight() - 0.5f;
            // The line starts 16dp in when drawPadding is set, else at the left edge, and runs to
            // the right edge.
            canvas.drawLine(drawPadding ? DisplayUtil.dpToPx(16) : 0, y, getWidth(), y, paint);
        }
    }
}
