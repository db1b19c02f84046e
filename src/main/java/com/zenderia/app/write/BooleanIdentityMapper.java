package com.zenderia.app.write;

import j.d.A;

/**
 * Returns its input unchanged. One INSTANCE is shared because the class holds no state.
 */
final class BooleanIdentityMapper<T, R> implements A<Boolean, Boolean> {
    public static final BooleanIdentityMapper INSTANCE = new BooleanIdentityMapper();

    BooleanIdentityMapper() {
    }

    @Override
    public final Boolean a(Boolean bool) {
        return bool;
    }
}
