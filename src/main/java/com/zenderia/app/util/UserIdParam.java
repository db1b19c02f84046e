/*
 * Bound to one GalleryLoader, it hands that loader's galleryId to a two-argument callback under
 * the key "user_id" each time it is invoked.
 */
package com.zenderia.app.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

final class UserIdParam extends Lambda implements Function1 {
    final GalleryLoader owner;

    public final void applyUserId(@NotNull Function2<? super String, ? super String, Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "");
        // galleryId is read at call time rather than captured at construction, so later changes to
        // the loader's field are seen.
        block.invoke("user_id", owner.galleryId);
    }

    @Override
    public Object invoke(Object o) {
        // The untyped argument is cast to a two-argument function; any other object throws a
        // ClassCastException.
        applyUserId((Function2) o);
        return Unit.INSTANCE;
    }

    UserIdParam(GalleryLoader galleryLoader) {
        super(1);
        this.owner = galleryLoader;
    }
}
