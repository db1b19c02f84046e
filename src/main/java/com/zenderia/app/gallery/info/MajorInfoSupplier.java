/*
 * Builds the request for a gallery's extra info on demand. Each invoke reads the activity's
 * current GalleryInfo, takes its gallery id and passes it to Apis.requestGallery. It then maps
 * each response through a GalleryInfoMapper that is handed this supplier.
 */
package com.zenderia.app.gallery.info;

import com.zenderia.app.cache.Optional;
import com.zenderia.app.response.GalleryExtraInfo;
import com.zenderia.app.response.GalleryInfo;
import com.zenderia.app.util.Apis;

import kotlin.jvm.functions.Function0;

final class MajorInfoSupplier
        extends kotlin.jvm.internal.Lambda<rx.Observable<Optional<kotlin.Pair<? extends GalleryInfo, ? extends GalleryExtraInfo>>>>
        implements Function0<rx.Observable<Optional<kotlin.Pair<? extends GalleryInfo, ? extends GalleryExtraInfo>>>> {
    final MajorMoreActivity activity;

    @Override
    public final rx.Observable<Optional<kotlin.Pair<? extends GalleryInfo, ? extends GalleryExtraInfo>>> invoke() {
        GalleryInfo info = MajorMoreActivity.getGalleryInfo(this.activity);
        // A missing GalleryInfo or gallery id throws a NullPointerException before any request is
        // made, so invoke must run only after the activity holds info with an id.
        if (info == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } else {
            String galleryId = info.getGalleryId();
            if (galleryId == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            } else {
                return Apis.requestGallery(galleryId).map(new GalleryInfoMapper(this));
            }
        }
    }

    MajorInfoSupplier(MajorMoreActivity activity) {
        super(0);
        this.activity = activity;
    }
}
