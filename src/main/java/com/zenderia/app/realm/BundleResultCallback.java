/*
 * Adapts an AccountManager Bundle callback to a Kotlin one-argument function by passing on the
 * bundle's "booleanResult" flag. A null bundle or a thrown exception gives false.
 */
package com.zenderia.app.realm;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class BundleResultCallback<V> implements AccountManagerCallback<Bundle> {
    final Function1 $result;

    BundleResultCallback(Function1 function1) {
        this.$result = function1;
    }

    @Override
    public final void run(AccountManagerFuture<Bundle> it) {
        Boolean success = null;
        try {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            Bundle bundle = (Bundle) it.getResult();
            if (bundle != null) {
                // Bundle.getBoolean returns false when the key is absent, so a bundle without this
                // entry also reports false.
                success = Boolean.valueOf(bundle.getBoolean("booleanResult"));
            }
        } catch (Exception th) {
        }
        this.$result.invoke(Boolean.valueOf(success != null ? success.booleanValue() : false));
    }
}
