/*
 * A singleton function that maps a request string to the Observable that Apis.request returns for
 * the GalleryList model class, in the form of a Kotlin Function1.
 */
package com.zenderia.app.util;

import com.zenderia.app.model.GalleryList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

final class ModelParser extends Lambda<Observable<GalleryList>> implements Function1<String, Observable<GalleryList>> {
    public static final ModelParser INSTANCE = new ModelParser();

    ModelParser() {
        super(1);
    }

    @Override
    public final Observable<GalleryList> invoke(@NotNull String str) {
        // A null string fails here through the Kotlin null check, before Apis.request is ever
        // called.
        Intrinsics.checkParameterIsNotNull(str, "");
        return Apis.request(str, GalleryList.class);
    }
}
