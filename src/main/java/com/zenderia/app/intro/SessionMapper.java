package com.zenderia.app.intro;

import com.zenderia.app.util.Apis;

import rx.Observable;

final class SessionMapper<T, R> implements rx.functions.Func1 {
    public static final SessionMapper INSTANCE = new SessionMapper<>();

    @Override
    public Object call(Object o) {
        return call((Boolean) o);
    }

    /**
     * Unboxing a null u would throw before any branch runs.
     */
    public final Observable<String> call(Boolean u) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) u, "u");
        // Apis.getVersionInfo is called only when u is true. When it is false, Observable.just is built from
        // an empty string and no request is made.
        if (!u.booleanValue()) {
            return Observable.just("");
        }
        Observable<String> s = Apis.getVersionInfo().map(ModelKeyMapper.INSTANCE);
        return s;
    }
}
