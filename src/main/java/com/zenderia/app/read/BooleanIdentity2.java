/*
 * Rx function that returns its Boolean argument unchanged, shared as the single IDENTITY instance.
 */
package com.zenderia.app.read;

import rx.functions.Func1;

final class BooleanIdentity2<T, R> implements Func1<Boolean, Boolean> {
    public static final BooleanIdentity2 IDENTITY = new BooleanIdentity2<>();

    @Override
    public final Boolean call(Boolean isSaved) {
        return isSaved;
    }
}
