package com.zenderia.app.gallery.info;

import com.zenderia.app.cache.Optional;
import com.zenderia.app.response.GalleryExtraInfo;
import com.zenderia.app.response.GalleryInfo;

import i.c.b.e_2;

/**
 * Maps any Throwable to an Optional that holds the Throwable and a null value. It has no state, so
 * one shared INSTANCE serves all callers.
 */
final class GalleryInfoErrorMapper
        extends f.l.b.J<Optional<f.G<? extends GalleryInfo, ? extends GalleryExtraInfo>>>
        implements f.l.a.l<Throwable, Optional<f.G<? extends GalleryInfo, ? extends GalleryExtraInfo>>> {
    public static final GalleryInfoErrorMapper INSTANCE = new GalleryInfoErrorMapper();

    @Override
    @e_2
    public final Optional<f.G<? extends GalleryInfo, ? extends GalleryExtraInfo>> invoke(@e_2 Throwable it) {
        f.l.b.I.f(it, "it");
        return new Optional<>(null, it, 1, null);
    }

    GalleryInfoErrorMapper() {
        super(1);
    }
}
