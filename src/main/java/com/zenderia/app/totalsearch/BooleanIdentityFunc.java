/*
 * Passes its argument through as a Boolean, so an Rx filter given the shared INSTANCE keeps only
 * true values; any other type throws ClassCastException.
 */
package com.zenderia.app.totalsearch;

import rx.functions.Func1;

/**
 * Boolean을 그대로 반환하는 함수.
 */
public final class BooleanIdentityFunc implements Func1 {
    public static final BooleanIdentityFunc INSTANCE = new BooleanIdentityFunc();

    private BooleanIdentityFunc() {
        // DO NOTHING.
    }

    @Override
    public final Object call(Object o) {
        return (Boolean) o;
    }
}
