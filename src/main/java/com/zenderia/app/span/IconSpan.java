/*
 * An ImageSpan that lays out and draws a resource drawable inline, optionally forced to a square
 * size and tinted. Both getSize and draw obtain the drawable through resolveDrawable, which builds
 * it once and keeps it behind a weak reference, so it is rebuilt only after being collected.
 * getSize reports the drawable's right edge as the span width and hands back the paint's own font
 * metrics. draw shifts the canvas so the icon is centred on the text's ascent-to-descent band.
 */
package com.zenderia.app.span;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.zenderia.app.util.ThemeTintUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

public final class IconSpan extends ImageSpan {
    /**
     * Garbage collection can clear this at any time; resolveDrawable then rebuilds, resizes and
     * re-tints the drawable.
     */
    private WeakReference<Drawable> cachedDrawable;
    private final int iconSize;
    private final ColorStateList tint;

    public IconSpan(@NotNull Context context, int resId, @Nullable ColorStateList tint, int iconSize) {
        super(context, resId);
        this.tint = tint;
        this.iconSize = iconSize;
    }

    /**
     * Default-argument bridge: mask bit 4 sets the tint to null, and bit 8 sets iconSize to 0,
     * which keeps the bounds that getDrawable gives.
     */
    public IconSpan(Context context, int resId, ColorStateList colorStateList, int iconSize, int mask, DefaultConstructorMarker marker) {
        this(context, resId, (mask & 4) != 0 ? null : colorStateList, (mask & 8) != 0 ? 0 : iconSize);
    }

    public IconSpan(@NotNull Context context, @NotNull SpanStyle iconOption) {
        // The style's padding value is passed as iconSize.
        this(context, iconOption.getResId(), iconOption.getColors(), iconOption.getPadding());
    }

    private final Drawable resolveDrawable() {
        WeakReference weakReference = this.cachedDrawable;
        if (weakReference != null) {
            Drawable drawable = (Drawable) weakReference.get();
            if (drawable != null) {
                return drawable;
            }
        }
        Drawable newDrawable = getDrawable();
        int size = this.iconSize;
        // A zero or negative size keeps the bounds that getDrawable produced.
        if (size > 0) {
            newDrawable.setBounds(0, 0, size, size);
        }
        ColorStateList colorStateList = this.tint;
        if (colorStateList != null) {
            ThemeTintUtils.tintDrawables(colorStateList, newDrawable);
        }
        this.cachedDrawable = new WeakReference(newDrawable);
        Intrinsics.checkExpressionValueIsNotNull((Object) newDrawable, "kotlin.run {\n           \u2026          }\n            }");
        return newDrawable;
    }

    @Override
    public void draw(@NotNull Canvas canvas, @NotNull CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Intrinsics.checkParameterIsNotNull(charSequence, "text");
        Intrinsics.checkParameterIsNotNull(paint, "paint");
        Drawable resolveDrawable = resolveDrawable();
        canvas.save();
        // Centre the drawable against the font's ascent and descent
        canvas.translate(x, (float) (bottom - resolveDrawable.getBounds().bottom + ((resolveDrawable.getBounds().height() - (paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent)) / 2)));
        resolveDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NotNull Paint paint, @NotNull CharSequence charSequence, int start, int end, @Nullable FontMetricsInt fontMetricsInt) {
        Intrinsics.checkParameterIsNotNull(paint, "paint");
        Intrinsics.checkParameterIsNotNull(charSequence, "text");
        Drawable resolveDrawable = resolveDrawable();
        // Copying the paint's metrics keeps the line height set by the text rather than by the
        // icon.
        if (fontMetricsInt != null) {
            FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            fontMetricsInt.ascent = paintMetrics.ascent;
            fontMetricsInt.descent = paintMetrics.descent;
            fontMetricsInt.top = paintMetrics.top;
            fontMetricsInt.bottom = paintMetrics.bottom;
        }
        return resolveDrawable.getBounds().right;
    }
}
