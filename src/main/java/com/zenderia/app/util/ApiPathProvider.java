/*
 * A singleton one-argument Kotlin function that passes the fixed path segment "api" to whatever
 * string callback it receives, so callers can splice that segment into a path they are building.
 */
package com.zenderia.app.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

final class ApiPathProvider extends Lambda implements Function1 {

    public static final ApiPathProvider INSTANCE = new ApiPathProvider();

    public final void applyApi(@NotNull Function1<? super String, Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "");
        block.invoke("api");
    }

    @Override
    public Object invoke(Object o) {
        // The untyped argument is cast to a one-argument function, so any other object fails here
        // with a ClassCastException before the callback runs.
        applyApi((Function1) o);
        return Unit.INSTANCE;
    }

    ApiPathProvider() {
        super(1);
    }
}
