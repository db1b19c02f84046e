/*
 * Shared INSTANCE function that caps image width at 720: a wider size goes to ImageSize.fitWithin
 * bounded by 720 and its own height.
 */
package com.zenderia.app.read.capture;

import com.zenderia.app.util.ImageSize;

import kotlin.jvm.internal.Lambda;

final class ThumbnailWidthCapFunction extends Lambda<ImageSize> implements kotlin.jvm.functions.Function1<ImageSize, ImageSize> {
    public static final ThumbnailWidthCapFunction INSTANCE;

    @Override
    public final ImageSize invoke(final ImageSize imageSize) {
        final int width = imageSize.component1();
        final int height = imageSize.component2();
        if (width > 720) {
            return ImageSize.companion.fitWithin(width, height, 720, height);
        }
        // At 720 wide or narrower, for example 720 by 1280, the result is null instead of a size.
        return null;
    }

    static {
        INSTANCE = new ThumbnailWidthCapFunction();
    }

    ThumbnailWidthCapFunction() {
        // Arity 1 matches Function1.
        super(1);
    }
}
