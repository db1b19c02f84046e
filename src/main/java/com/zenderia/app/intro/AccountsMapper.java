/*
 * Rx mapping function that ignores its Long input and returns the Observable from Apis.getAccess,
 * so each incoming value is replaced by an access-status request.
 */
package com.zenderia.app.intro;

import com.zenderia.app.model.AppStatus;
import com.zenderia.app.util.Apis;

import rx.Observable;

final class AccountsMapper<T, R> implements rx.functions.Func1 {
    public static final AccountsMapper INSTANCE = new AccountsMapper<>();

    @Override
    public Object call(Object o) {
        // The raw Func1 entry point casts to Long, so any other input type throws
        // ClassCastException.
        return call((Long) o);
    }

    public final Observable<AppStatus> call(Long it) {
        Observable<AppStatus> observable = Apis.getAccess();
        return observable;
    }
}
