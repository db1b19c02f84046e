/*
 * Creates the minor-info request on demand: each invoke reads the activity's gallery id at that
 * moment and passes it to Apis.requestMinorInfo, so a changed id is used on the next call.
 */
package com.zenderia.app.gallery.info;

import com.zenderia.app.model.MinorInfo;
import com.zenderia.app.util.Apis;

import kotlin.jvm.functions.Function0;

final class MinorInfoSupplier
        extends kotlin.jvm.internal.Lambda<rx.Observable<MinorInfo>>
        implements Function0<rx.Observable<MinorInfo>> {
    final MinorMoreActivity activity;

    @Override
    public final rx.Observable<MinorInfo> invoke() {
        return Apis.requestMinorInfo(MinorMoreActivity.getGalleryId(this.activity));
    }

    MinorInfoSupplier(MinorMoreActivity activity) {
        super(0);
        this.activity = activity;
    }
}
