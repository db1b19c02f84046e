/*
 * A singleton one-argument Kotlin function that passes the fixed path segment "mygall.php" to
 * whatever string callback it receives, so the caller can append it to a path.
 */
package com.zenderia.app.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

final class MyGallPathProvider extends Lambda implements Function1 {

    public static final MyGallPathProvider INSTANCE = new MyGallPathProvider();

    public final void applyMyGall(@NotNull Function1<? super String, Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "");
        block.invoke("mygall.php");
    }

    @Override
    public Object invoke(Object o) {
        // The untyped argument is cast to a one-argument function, so any other object throws a
        // ClassCastException before the callback runs.
        applyMyGall((Function1) o);
        return Unit.INSTANCE;
    }

    MyGallPathProvider() {
        super(1);
    }
}
