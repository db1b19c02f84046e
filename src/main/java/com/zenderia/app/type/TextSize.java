/*
 * Pairs each of three reading text sizes with a fixed font size, 14, 16 or 20, and maps a position
 * to its size by ordinal, so position 2 gives BIG with 20.
 */
package com.zenderia.app.type;

/**
 * Text size of a post being read; the font size goes to the body's bodyFontSize script.
 */
public enum TextSize {
    SMALL(14),
    NORMAL(16),
    BIG(20);

    private final int fontSize;

    TextSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontSize() {
        return fontSize;
    }

    /** A position outside the values gives NORMAL. */
    public static TextSize fromPosition(int position) {
        TextSize[] values = values();
        return position >= 0 && position < values.length ? values[position] : NORMAL;
    }
}
