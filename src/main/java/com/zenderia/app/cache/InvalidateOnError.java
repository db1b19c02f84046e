/*
 * Error handler attached to the observable that ExpiringCache builds: it flags that cache as
 * invalidated, then maps the Throwable to a fallback item through the supplied function.
 */
package com.zenderia.app.cache;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

final class InvalidateOnError implements Func1 {
    final ExpiringCache cache;
    final Function1 onError;

    // Marks the cache invalid so the next get() builds a fresh observable
    public final Object handleError(Throwable it) {
        // The flag is raised before the fallback function runs, so it stays set even if that
        // function throws.
        ExpiringCache.access$setInvalidated$p(this.cache, true);
        Function1 onError = this.onError;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return onError.invoke(it);
    }

    InvalidateOnError(ExpiringCache expiringCache, Function1 lVar) {
        this.cache = expiringCache;
        this.onError = lVar;
    }

    @Override
    public Object call(Object o) {
        return this.handleError((Throwable) o);
    }
}
