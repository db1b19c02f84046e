/*
 * Turns any Throwable into the fixed pair (false, null) and ignores the error itself. One shared
 * INSTANCE serves every caller.
 */
package com.zenderia.app.gif;

import com.zenderia.app.util.ImageSize;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

import rx.functions.Func1;

final class ErrorFallbackMapper<T, R> implements Func1<Throwable, Pair<? extends Boolean, ? extends ImageSize>> {
    public static final ErrorFallbackMapper INSTANCE = new ErrorFallbackMapper<>();

    @Override
    @NotNull
    public final Pair<Boolean, ImageSize> call(Throwable err) {
        return TuplesKt.to(Boolean.valueOf(false), null);
    }
}
