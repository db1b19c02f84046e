/*
 * Returns each Boolean unchanged, null included; the stateless INSTANCE can be shared by every
 * caller.
 */
package com.zenderia.app.write;

import rx.functions.Func1;

final class BooleanIdentityMapper<T, R> implements Func1<Boolean, Boolean> {
    public static final BooleanIdentityMapper INSTANCE = new BooleanIdentityMapper();

    BooleanIdentityMapper() {
    }

    @Override
    public final Boolean call(Boolean bool) {
        return bool;
    }
}
