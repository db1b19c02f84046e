/*
 * Holds a picture's dimensions and flags telling how they were reached. The companion reads a
 * file's header size with fromPath and computes a shrunken target with fitWithin.
 * calculateSampleSize turns a size and a request into a power-of-two sample size. The $default and
 * DefaultConstructorMarker members serve calls that leave out trailing arguments.
 */
package com.zenderia.app.util;

import android.graphics.BitmapFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * A picture's width and height, with whether it was scaled down or cropped to get there.
 */
public final class ImageSize {
    public static final UriResolverHelper companion = new UriResolverHelper();

    private final int width;
    private final int height;
    private final boolean scaled;
    private final boolean cropped;

    public ImageSize(int width, int height, boolean scaled, boolean cropped) {
        this.width = width;
        this.height = height;
        this.scaled = scaled;
        this.cropped = cropped;
    }

    // Default-argument bridge: bits 4 and 8 of the mask leave scaled and cropped false.
    public ImageSize(int width, int height, boolean scaled, boolean cropped, int mask, DefaultConstructorMarker marker) {
        this(width, height, (mask & 4) == 0 && scaled, (mask & 8) == 0 && cropped);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isScaled() {
        return scaled;
    }

    public boolean isCropped() {
        return cropped;
    }

    public int component1() {
        return width;
    }

    public int component2() {
        return height;
    }

    /** The largest power of two by which both sides can be divided and still cover the requested size. */
    public int calculateSampleSize(int requestWidth, int requestHeight) {
        int sample = 1;
        // Doubling stops as soon as either side would fall below its request. For 4000x3000 asked
        // for 1000x750, it tries 2 (2000x1500) and 4 (1000x750); at 8 the width is 500, so 4 is
        // returned. A request of 0 or less on either side returns 1.
        while (requestWidth > 0 && requestHeight > 0 && width / (sample * 2) >= requestWidth && height / (sample * 2) >= requestHeight) {
            sample *= 2;
        }
        return sample;
    }

    @NotNull
    @Override
    public String toString() {
        return "ImageSize(width=" + width + ", height=" + height + ", scaled=" + scaled + ", cropped=" + cropped + ")";
    }

    public static final class UriResolverHelper {
        UriResolverHelper() {
        }

        /** The size stored in the file's header, without decoding its pixels. */
        @NotNull
        public ImageSize fromPath(@NotNull String path) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // On a file that can't be decoded, the out sizes are -1, so they are clamped to give
            // 0x0 instead of negative sides.
            return new ImageSize(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0), false, false);
        }

        /**
         * Scales width x height down, keeping its aspect, until it fits maxWidth and (when above 0)
         * maxHeight; a size that already fits comes back unscaled.
         */
        @NotNull
        public ImageSize fitWithin(int width, int height, int maxWidth, int maxHeight) {
            double scale = 1.0;
            // A maxWidth of 0 or less leaves the width unbounded.
            if (maxWidth > 0 && width > maxWidth) {
                scale = (double) maxWidth / width;
            }
            // Height is checked after width scaling. For 4000x3000 within 1000x1000, width gives
            // 0.25 and leaves 750 high. For 800x1600 within 1000x1000, width is kept and height
            // gives 0.625, so the result is 500x1000.
            if (maxHeight > 0 && height * scale > maxHeight) {
                scale = (double) maxHeight / height;
            }
            // The scale never exceeds 1, so small images are never enlarged.
            if (scale >= 1.0) {
                return new ImageSize(width, height, false, false);
            }
            // Rounded sides are kept at least 1, so a very thin image never gets a zero side.
            return new ImageSize(Math.max(1, (int) Math.round(width * scale)), Math.max(1, (int) Math.round(height * scale)), true, false);
        }

        // Default-argument bridge: bit 8 of the mask leaves maxHeight unbounded.
        public static ImageSize fitWithin$default(UriResolverHelper helper, int width, int height, int maxWidth, int maxHeight, int mask, Object marker) {
            return helper.fitWithin(width, height, maxWidth, (mask & 8) != 0 ? 0 : maxHeight);
        }
    }
}
