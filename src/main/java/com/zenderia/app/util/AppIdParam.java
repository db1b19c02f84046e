/*
 * Captures an app id at construction and, each time it is invoked, hands it to a two-argument
 * callback as the value for the key "app_id".
 */
package com.zenderia.app.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

final class AppIdParam extends Lambda implements Function1 {
    final String appId;

    public final void applyAppId(@NotNull Function2<? super String, ? super String, Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "");
        // The constructor stores whatever it receives, so a null id reaches the callback
        // unchanged.
        block.invoke("app_id", appId);
    }

    @Override
    public Object invoke(Object o) {
        // The untyped argument is cast to a two-argument function; any other object throws a
        // ClassCastException.
        applyAppId((Function2) o);
        return Unit.INSTANCE;
    }

    AppIdParam(String str) {
        super(1);
        this.appId = str;
    }
}
