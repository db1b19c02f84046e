/*
 * Returns its input cast to Boolean, so when used as an Rx filter it lets only true values
 * through.
 */
package com.zenderia.app.auth;

import rx.functions.Func1;

public final class BooleanPassthrough implements Func1 {

    public static final BooleanPassthrough INSTANCE = new BooleanPassthrough();

    private BooleanPassthrough() {
    }

    @Override
    public final Object call(Object input) {
        Boolean value = (Boolean) input;
        return value;
    }

}
