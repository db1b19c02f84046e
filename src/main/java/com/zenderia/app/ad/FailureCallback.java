/*
 * One-argument Kotlin function that passes any failure message it receives on as a failure report
 * of the Adfit-or-Tnk loader it was built with.
 */
package com.zenderia.app.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

final class FailureCallback extends Lambda implements Function1 {
    final AdSequentials.AdfitOrTnk adfitOrTnk;

    FailureCallback(AdSequentials.AdfitOrTnk adfitOrTnk) {
        super(1);
        this.adfitOrTnk = adfitOrTnk;
    }

    public final void onFailed(@Nullable String str) {
        this.adfitOrTnk.notifyFailed(str);
    }

    @Override
    public Object invoke(Object o) {
        // Returns Unit because Kotlin function types always return a value.
        onFailed((String) o);
        return Unit.INSTANCE;
    }
}
