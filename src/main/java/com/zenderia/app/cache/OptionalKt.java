/*
 * Helpers that wrap a value or a Throwable in Optional and unwrap a stream of Optionals back into
 * plain items. asOptional passes mask 2 so the error is left null; asErrorOptional passes mask 1
 * so the value is left null.
 */
package com.zenderia.app.cache;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import rx.Observable;

public final class OptionalKt {
    @org.jetbrains.annotations.NotNull
    public static final <T> Optional<T> asOptional(@org.jetbrains.annotations.Nullable T $this$asOptional) {
        return new Optional($this$asOptional, (Throwable)null, 2, (DefaultConstructorMarker)null);
    }

    @org.jetbrains.annotations.NotNull
    public static final <T> Optional<T> asErrorOptional(@org.jetbrains.annotations.NotNull Throwable $this$asOptional) {
        Intrinsics.checkParameterIsNotNull($this$asOptional, "$this$asOptional");
        return new Optional((Object)null, $this$asOptional, 1, (DefaultConstructorMarker)null);
    }

    @org.jetbrains.annotations.NotNull
    public static final <T extends Observable<Optional<E>>, E> Observable<E> asThrowNullObservable(@org.jetbrains.annotations.NotNull T $this$asThrowNullObservable) {
        Intrinsics.checkParameterIsNotNull($this$asThrowNullObservable, "$this$asThrowNullObservable");
        // Each Optional becomes its own inner observable through OptionalToObservable, so an
        // Optional holding an error or nothing ends the returned stream with an error.
        Observable result = $this$asThrowNullObservable.flatMap(OptionalToObservable.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "flatMap {\n        when {\u2026it.value)\n        }\n    }");
        return result;
    }
}
