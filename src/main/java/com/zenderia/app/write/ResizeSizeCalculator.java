/*
 * Picks the size that ImageResizer.resizeImage should scale to, given the maximum $scale and the
 * image at $path; a null result means keep the current size.
 */
package com.zenderia.app.write;

import com.zenderia.app.util.ImageSize;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ResizeSizeCalculator extends Lambda<ImageSize> implements Function1<ImageSize, ImageSize> {
    final String $path;
    final int $scale;

    ResizeSizeCalculator(int scale, String path) {
        super(1);
        this.$scale = scale;
        this.$path = path;
    }

    @Override
    @Nullable
    public final ImageSize invoke(@NotNull ImageSize imageSize) {
        Intrinsics.checkParameterIsNotNull(imageSize, "<name for destructuring parameter 0>");
        int width = imageSize.component1();
        int height = imageSize.component2();
        int scale = this.$scale;
        // Only the width is compared: it must exceed a $scale of at least 1, and GIFs never get a
        // size. Example: a scale of -1, a width of 640 against scale 640, or a GIF all give null.
        if (1 <= scale && (width - 1 >= scale) && !ImageResizer.isGifPath(ImageResizer.INSTANCE, this.$path)) {
            return ImageSize.UriResolverHelper.fitWithin$default(ImageSize.companion, width, height, this.$scale, 0, 8, null);
        }
        return null;
    }
}
