/*
 * An AdSize that differs only in its toString label; it prints the same width and height values.
 */
package com.criteo.ads;

public class ScreenSize extends AdSize {
    public ScreenSize(float height, float width) {
        super(height, width);
    }

    @Override
    public String toString() {
        return "ScreenSize{" +
                "width=" + height +
                ", height=" + width +
                '}';
    }
}
