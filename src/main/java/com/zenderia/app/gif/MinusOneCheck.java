/*
 * A predicate that is true only for an Integer equal to -1. Null gives false.
 */
package com.zenderia.app.gif;

import rx.functions.Func1;

final class MinusOneCheck<T, R> implements Func1<T, R> {
    public static final MinusOneCheck INSTANCE = new MinusOneCheck<>();

    @Override
    public Object call(Object value) {
        return isMinusOneCheck((Integer) value);
    }

    public final boolean isMinusOneCheck(Integer value) {
        return value != null && value == -1;
    }
}
