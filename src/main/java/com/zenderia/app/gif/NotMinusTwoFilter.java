/*
 * Returns false only for -2, the value IndexClampMapper gives out-of-range indexes. Null and any
 * other value give true.
 */
package com.zenderia.app.gif;

import rx.functions.Func1;

final class NotMinusTwoFilter<T, R> implements Func1 {
    public static final NotMinusTwoFilter INSTANCE = new NotMinusTwoFilter<>();

    @Override
    public Object call(Object value) {
        return isNotMinusTwo((Integer) value);
    }

    public final boolean isNotMinusTwo(Integer value) {
        return value == null || value != -2;
    }
}
