/*
 * Shared Realm async-transaction error callback that only prints the failure's stack trace.
 */
package com.zenderia.app.recent;

import io.realm.Realm;

final class ErrorLogCallback implements Realm.Transaction.OnError {
    public static final ErrorLogCallback INSTANCE = new ErrorLogCallback();

    @Override
    public final void onError(Throwable error) {
        error.printStackTrace();
    }
}
