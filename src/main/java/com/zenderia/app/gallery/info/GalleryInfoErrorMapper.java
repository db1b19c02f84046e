/*
 * Error mapper shared through INSTANCE that turns any Throwable into a value: the error is wrapped
 * in a new Optional typed for a GalleryInfo and GalleryExtraInfo pair, so a stream can emit it
 * where it would otherwise end in an error.
 */
package com.zenderia.app.gallery.info;

import com.zenderia.app.cache.Optional;
import com.zenderia.app.response.GalleryExtraInfo;
import com.zenderia.app.response.GalleryInfo;

import org.jetbrains.annotations.NotNull;

final class GalleryInfoErrorMapper
        extends kotlin.jvm.internal.Lambda<Optional<kotlin.Pair<? extends GalleryInfo, ? extends GalleryExtraInfo>>>
        implements kotlin.jvm.functions.Function1<Throwable, Optional<kotlin.Pair<? extends GalleryInfo, ? extends GalleryExtraInfo>>> {
    public static final GalleryInfoErrorMapper INSTANCE = new GalleryInfoErrorMapper();

    @Override
    @NotNull
    public final Optional<kotlin.Pair<? extends GalleryInfo, ? extends GalleryExtraInfo>> invoke(@NotNull Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        // The Throwable goes in as the second constructor argument, with null as the first.
        return new Optional<>(null, it, 1, null);
    }

    GalleryInfoErrorMapper() {
        super(1);
    }
}
