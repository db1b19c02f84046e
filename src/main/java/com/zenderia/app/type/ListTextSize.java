package com.zenderia.app.type;

/**
 * Text size of the post lists.
 */
public enum ListTextSize {
    SMALL,
    NORMAL,
    BIG;

    /** A position outside the values gives NORMAL. */
    public static ListTextSize fromPosition(int position) {
        ListTextSize[] values = values();
        return position >= 0 && position < values.length ? values[position] : NORMAL;
    }
}
