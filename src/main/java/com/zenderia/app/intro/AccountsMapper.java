package com.zenderia.app.intro;

import com.zenderia.app.model.Access;
import com.zenderia.app.util.Apis;

import j.na;

final class AccountsMapper<T, R> implements j.d.A {
    public static final AccountsMapper INSTANCE = new AccountsMapper<>();

    @Override
    public Object a(Object o) {
        return a((Long) o);
    }

    /**
     * The Long is ignored. Each emission starts a new Apis.getAccess() call.
     */
    public final na<Access> a(Long it) {
        na<Access> observable = Apis.getAccess();
        return observable;
    }
}
