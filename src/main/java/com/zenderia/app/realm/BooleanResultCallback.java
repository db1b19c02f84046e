/*
 * Adapts an AccountManager callback to a Kotlin one-argument function: run takes the future's
 * Boolean result and passes it on, with an exception or a null result both reported as false.
 */
package com.zenderia.app.realm;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class BooleanResultCallback<V> implements AccountManagerCallback<Boolean> {
    final Function1 $result;

    BooleanResultCallback(Function1 function1) {
        this.$result = function1;
    }

    @Override
    public final void run(AccountManagerFuture<Boolean> it) {
        Boolean success = null;
        try {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            // getResult throws if the operation failed or was cancelled; the empty catch then
            // leaves success null, which becomes false.
            success = (Boolean) it.getResult();
        } catch (Exception th) {
        }
        this.$result.invoke(Boolean.valueOf(success != null ? success.booleanValue() : false));
    }
}
