/*
 * Maps a stored settings position to a subject text size. The position is the constant's ordinal,
 * so reordering the constants changes what stored positions mean.
 */
package com.zenderia.app.type;

/**
 * Text size of the post lists; the size (sp) goes to the list rows' subjects.
 */
public enum ListTextSize {
    SMALL(12),
    NORMAL(14),
    BIG(17);

    private final int textSize;

    ListTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }

    /** A position outside the values gives NORMAL. */
    public static ListTextSize fromPosition(int position) {
        ListTextSize[] values = values();
        // E.g. 2 gives BIG (17), while 5 or -1 gives NORMAL (14).
        return position >= 0 && position < values.length ? values[position] : NORMAL;
    }
}
