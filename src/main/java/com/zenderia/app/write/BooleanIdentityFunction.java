/*
 * Casts each item to Boolean and returns it unchanged, so an RxJava filter keeps only true items.
 */
package com.zenderia.app.write;

import rx.functions.Func1;

public final class BooleanIdentityFunction implements Func1 {
    public static final BooleanIdentityFunction INSTANCE = new BooleanIdentityFunction();

    private BooleanIdentityFunction() {}

    @Override
    public final Object call(Object o) {
        Boolean bool = (Boolean) o;
        return bool;
    }
}
