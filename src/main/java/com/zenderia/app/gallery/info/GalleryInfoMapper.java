/*
 * Pairs the GalleryInfo taken from the answer with the answer itself and wraps the pair with
 * asOptional, so the next step gets the gallery and its management as one value.
 */
package com.zenderia.app.gallery.info;

import com.zenderia.app.cache.Optional;
import com.zenderia.app.cache.OptionalKt;
import com.zenderia.app.response.GalleryExtraInfo;
import com.zenderia.app.response.GalleryInfo;

import kotlin.Pair;

import rx.functions.Func1;

/**
 * Maps the gallery answer to the gallery and its management, as the major info screen shows them.
 */
final class GalleryInfoMapper implements Func1<GalleryExtraInfo, Optional<Pair<? extends GalleryInfo, ? extends GalleryExtraInfo>>> {
    final MajorInfoSupplier supplier;

    GalleryInfoMapper(MajorInfoSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public Optional<Pair<? extends GalleryInfo, ? extends GalleryExtraInfo>> call(GalleryExtraInfo info) {
        return OptionalKt.asOptional(new Pair<>(info.getGalleryInfo(), info));
    }
}
