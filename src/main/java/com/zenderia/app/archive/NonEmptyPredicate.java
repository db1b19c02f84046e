/*
 * Rx filter function, shared through INSTANCE. A line passes only if it is non-null and has at
 * least one character.
 */
package com.zenderia.app.archive;

final class NonEmptyPredicate<T, R> implements rx.functions.Func1 {

    public static final NonEmptyPredicate INSTANCE = new NonEmptyPredicate();

    @Override
    public Object call(Object it) {
        return isNotEmpty((String) it);
    }

    public final boolean isNotEmpty(String it) {
        return (it != null ? it.length() : 0) > 0;
    }
}
