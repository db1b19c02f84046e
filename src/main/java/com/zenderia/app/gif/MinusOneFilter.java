/*
 * Returns true only when the Integer is -1, and false for null or any other value. INSTANCE is
 * shared and holds no state.
 */
package com.zenderia.app.gif;

import rx.functions.Func1;

final class MinusOneFilter<T, R> implements Func1<T, R> {
    public static final MinusOneFilter INSTANCE = new MinusOneFilter<>();

    @Override
    public Object call(Object value) {
        return isMinusOne((Integer) value);
    }

    public final boolean isMinusOne(Integer value) {
        return value != null && value == -1;
    }
}
