/*
 * Immutable highlight settings: a keyword, a background color and an optional text color.
 * SpanBuilder.applyHighlights skips the background when the color is 0 and the text color when it
 * is null. It does nothing at all when the keyword is null or empty.
 */
package com.zenderia.app.span;

import android.content.res.ColorStateList;

import org.jetbrains.annotations.Nullable;

public final class HighlightStyle {
    private final int backgroundColor;
    @Nullable
    private final ColorStateList textColor;
    @Nullable
    private final String keyword;

    public HighlightStyle(int backgroundColor, @Nullable ColorStateList textColor, @Nullable String keyword) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.keyword = keyword;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    @Nullable
    public final String getKeyword() {
        return this.keyword;
    }

    @Nullable
    public final ColorStateList getTextColor() {
        return this.textColor;
    }
}
