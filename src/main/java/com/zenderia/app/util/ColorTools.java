/*
 * Wraps one colour int and derives brightness-scaled copies through HSV, so chains like
 * Companion.fromColor(c).adjust(1.2f).toColorInt() leave the original unchanged.
 */
package com.zenderia.app.util;

import android.graphics.Color;

/** A colour to adjust: its brightness scaled, keeping hue, saturation and alpha. */
public final class ColorTools {

    public static final Companion Companion = new Companion();

    private final int color;

    private ColorTools(int color) {
        this.color = color;
    }

    public static final class Companion {

        private Companion() {
        }

        public ColorTools fromColor(int color) {
            return new ColorTools(color);
        }
    }

    /** The brightness (HSV value) times factor, at most 1. */
    public ColorTools adjust(float factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only the value channel moves: factor 1.5 on a value of 0.8 gives 1.2, capped to 1, so
        // brightening saturates at full value.
        hsv[2] = Math.min(1f, hsv[2] * factor);
        return new ColorTools(Color.HSVToColor(Color.alpha(color), hsv));
    }

    public int toColorInt() {
        return color;
    }
}
