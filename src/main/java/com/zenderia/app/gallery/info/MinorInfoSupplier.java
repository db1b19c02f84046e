package com.zenderia.app.gallery.info;

import com.zenderia.app.model.MinorInfo;
import com.zenderia.app.util.Apis;

import f.l.a.a_2;

final class MinorInfoSupplier
        extends f.l.b.J<j.na<MinorInfo>>
        implements a_2<j.na<MinorInfo>> {
    final MinorMoreActivity activity;

    @Override
    public final j.na<MinorInfo> invoke() {
        // The gallery id is read from the activity on each invoke, not captured at construction.
        return Apis.requestMinorInfo(MinorMoreActivity.getGalleryId(this.activity));
    }

    MinorInfoSupplier(MinorMoreActivity activity) {
        super(0);
        this.activity = activity;
    }
}
