/*
 * Rx predicate over throwables that answers false for every error through ignoreError; a single
 * shared INSTANCE serves all callers because it holds no state.
 */
package com.zenderia.app.view.popupmenu;

import rx.functions.Func1;

final class NoErrorPredicate<T, R> implements Func1<Throwable, Boolean> {

    public static final NoErrorPredicate INSTANCE = new NoErrorPredicate<>();

    @Override
    public Boolean call(Throwable error) {
        return ignoreError(error);
    }

    public final boolean ignoreError(Throwable throwable) {
        return false;
    }
}
