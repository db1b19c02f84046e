/*
 * Passes each Boolean through unchanged, so as an Rx filter predicate it lets only true values
 * continue.
 */
package com.zenderia.app.read.reply;

import rx.functions.Func1;

final class BooleanIdentityMapper<T, R> implements Func1<Boolean, Boolean> {

    public static final BooleanIdentityMapper INSTANCE = new BooleanIdentityMapper<>();

    @Override
    public final Boolean call(Boolean bool) {
        return bool;
    }
}
