package com.zenderia.app.gallery.info;

import com.zenderia.app.cache.Optional;
import com.zenderia.app.response.GalleryExtraInfo;
import com.zenderia.app.response.GalleryInfo;
import com.zenderia.app.util.Apis;

import f.l.a.a_2;

/**
 * Builds the gallery request for a MajorMoreActivity and keeps a reference to that activity.
 */
final class MajorInfoSupplier
        extends f.l.b.J<j.na<Optional<f.G<? extends GalleryInfo, ? extends GalleryExtraInfo>>>>
        implements a_2<j.na<Optional<f.G<? extends GalleryInfo, ? extends GalleryExtraInfo>>>> {
    final MajorMoreActivity activity;

    @Override
    public final j.na<Optional<f.G<? extends GalleryInfo, ? extends GalleryExtraInfo>>> invoke() {
        // Both the gallery info and its id must be non-null. Either null ends in throw null, so no
        // request is made.
        GalleryInfo info = MajorMoreActivity.getGalleryInfo(this.activity);
        if (info == null) {
            f.l.b.I.e();
            throw null;
        } else {
            String galleryId = info.getGalleryId();
            if (galleryId == null) {
                f.l.b.I.e();
                throw null;
            } else {
                // Each response goes through a GalleryInfoMapper that is given this supplier.
                return Apis.requestGallery(galleryId).s(new GalleryInfoMapper(this));
            }
        }
    }

    MajorInfoSupplier(MajorMoreActivity activity) {
        super(0);
        this.activity = activity;
    }
}
