package com.zenderia.app.write;

import j.d.A;

/**
 * Casts its input to Boolean and returns it unchanged; a non-Boolean input throws
 * ClassCastException.
 */
public final class BooleanIdentityFunction implements A {
    public static final BooleanIdentityFunction INSTANCE = new BooleanIdentityFunction();

    private BooleanIdentityFunction() {}

    @Override
    public final Object a(Object o) {
        Boolean bool = (Boolean) o;
        return bool;
    }
}
