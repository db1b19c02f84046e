/*
 * Mutable width and height pair whose getters, setters and toString each read or write the
 * opposite-named field.
 */
package com.criteo.ads;

public class AdSize {

    // Stored swapped: "height" holds the width and "width" holds the height.
    float height, width;

    /**
     * The first argument is reported by getWidth() and the second by getHeight(), so (320f, 480f)
     * gives width 320 and height 480.
     */
    public AdSize(float height, float width) {
        this.height = height;
        this.width = width;
    }

    public float getHeight() {
        return width;
    }

    public float getWidth() {
        return height;
    }

    @Override
    public String toString() {
        return "AdSize{" +
                "width=" + height +
                ", height=" + width +
                '}';
    }

    public void setHeight(float height) {
        this.width = height;
    }

    public void setWidth(float width) {
        this.height = width;
    }

    public AdSize() {
    }
}
