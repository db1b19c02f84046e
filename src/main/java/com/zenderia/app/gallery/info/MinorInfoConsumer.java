/*
 * Success callback that hands each MinorInfo emitted by a stream to
 * MinorMoreInfoFragment.bindMinorInfo for the owning fragment.
 */
package com.zenderia.app.gallery.info;

import com.zenderia.app.model.MinorInfo;

import rx.functions.Action1;

final class MinorInfoConsumer<T> implements Action1<MinorInfo> {
    final MinorMoreInfoFragment owner;

    @Override
    public final void call(MinorInfo it) {
        MinorMoreInfoFragment fragment = this.owner;
        // A null emission throws here and never reaches the fragment.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        MinorMoreInfoFragment.bindMinorInfo(fragment, it);
    }

    MinorInfoConsumer(MinorMoreInfoFragment fragment) {
        this.owner = fragment;
    }
}
