/*
 * Error fallback shared through INSTANCE: any Throwable is replaced by a new MinorInfo built from
 * the fixed argument list below, so a failed load still yields an info object.
 */
package com.zenderia.app.gallery.info;

import com.zenderia.app.model.MinorInfo;

import org.jetbrains.annotations.NotNull;

final class EmptyMinorInfoFallback extends kotlin.jvm.internal.Lambda<MinorInfo>
        implements kotlin.jvm.functions.Function1<Throwable, MinorInfo> {
    public static final EmptyMinorInfoFallback INSTANCE = new EmptyMinorInfoFallback();

    @Override
    @NotNull
    public final MinorInfo invoke(@NotNull Throwable it) {
        // The Throwable is only null-checked and never inspected; each call builds a fresh object.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return new MinorInfo(null, null, null, null, null, null, null, null, false, null, 1023, null);
    }

    EmptyMinorInfoFallback() {
        super(1);
    }
}
