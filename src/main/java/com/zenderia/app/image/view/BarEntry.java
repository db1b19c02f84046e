/*
 * Holds an immutable pair of float coordinates and compares them by value. equals uses
 * Float.compare, so two NaN values count as equal while 0.0f and -0.0f do not. hashCode is built
 * from the same float bits, so equal entries always get equal hashes. component1 and component2
 * return the same values as getX and getY, and copy builds a new entry from whatever values it is
 * given.
 */
package com.zenderia.app.image.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BarEntry {
    private final float x;
    private final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return this.x;
    }

    public final float component1() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public final float component2() {
        return this.y;
    }

    @NotNull
    public final BarEntry copy(float x, float y) {
        return new BarEntry(x, y);
    }

    @Override
    @NotNull
    public String toString() {
        return "BarEntry(x=" + this.x + ", y=" + this.y + ")";
    }

    @Override
    public int hashCode() {
        // Mixes the raw bits of both coordinates with a factor of 31, so swapping x and y usually
        // changes the hash.
        return Float.floatToIntBits(this.x) * 31 + Float.floatToIntBits(this.y);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // An identical reference returns true at once; any other object is equal only if it is a
        // BarEntry whose coordinates compare equal.
        if (this != other) {
            if (other instanceof BarEntry) {
                BarEntry barEntry = (BarEntry) other;
                return Float.compare(this.x, barEntry.x) == 0 && Float.compare(this.y, barEntry.y) == 0;
            }
            return false;
        }
        return true;
    }
}
