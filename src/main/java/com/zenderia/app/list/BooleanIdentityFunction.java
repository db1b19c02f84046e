/*
 * Returns its Boolean input unchanged, so as an Rx filter it lets only true values through.
 */
package com.zenderia.app.list;

import rx.functions.Func1;

final class BooleanIdentityFunction<T, R> implements Func1<Boolean, Boolean> {
    public static final BooleanIdentityFunction INSTANCE = new BooleanIdentityFunction<>();

    @Override
    public final Boolean call(Boolean it) {
        return it;
    }
}
