package com.zenderia.app.span;

import android.content.res.ColorStateList;

import androidx.annotation.DrawableRes;

import org.jetbrains.annotations.Nullable;

/**
 * Passed whole to IconSpan. The builders skip the icon when resId is 0.
 */
public final class SpanStyle {
    private final int resId;
    @Nullable
    private final ColorStateList colors;
    private final int padding;

    public SpanStyle(@DrawableRes int resId, @Nullable ColorStateList colors, int padding) {
        this.resId = resId;
        this.colors = colors;
        this.padding = padding;
    }

    public final int getResId() {
        return this.resId;
    }

    public final int getPadding() {
        return this.padding;
    }

    @Nullable
    public final ColorStateList getColors() {
        return this.colors;
    }
}
