/*
 * Reads one theme attribute from the view's context through a one-entry TypedArray. The array is
 * always recycled in finally, so it is returned to the pool even when reading throws.
 */
package com.zenderia.app.theme;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

/** A theme attribute of a view's context, read as a drawable or a colour. */
public final class ThemeAttrUtils {
    private ThemeAttrUtils() {
    }

    public static Drawable resolveDrawable(View view, int attr) {
        TypedArray values = view.getContext().obtainStyledAttributes(new int[]{attr});
        try {
            return values.getDrawable(0);
        } finally {
            values.recycle();
        }
    }

    public static int resolveColor(View view, int attr) {
        TypedArray values = view.getContext().obtainStyledAttributes(new int[]{attr});
        try {
            // An unset attribute falls back to opaque black.
            return values.getColor(0, 0xFF000000);
        } finally {
            values.recycle();
        }
    }
}
