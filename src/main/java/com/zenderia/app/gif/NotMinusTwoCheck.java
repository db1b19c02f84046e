/*
 * A predicate that lets every Integer but -2 through: null and -1 give true, and only -2 gives
 * false.
 */
package com.zenderia.app.gif;

import rx.functions.Func1;

final class NotMinusTwoCheck<T, R> implements Func1 {
    public static final NotMinusTwoCheck INSTANCE = new NotMinusTwoCheck<>();

    @Override
    public Object call(Object value) {
        return isNotMinusTwoCheck((Integer) value);
    }

    public final boolean isNotMinusTwoCheck(Integer value) {
        return value == null || value != -2;
    }
}
