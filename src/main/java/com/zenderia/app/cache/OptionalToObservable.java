/*
 * RxJava function, shared as one INSTANCE, that turns a single Optional into either a one-item
 * observable or an error observable.
 */
package com.zenderia.app.cache;

import rx.functions.Func1;
import rx.Observable;

public final class OptionalToObservable<T, R> implements Func1 {
    public static final OptionalToObservable INSTANCE;

    public final Observable<T> toObservable(Optional<T> it) {
        // An error takes precedence over a value; with neither, a NullPointerException goes to
        // Observable.error.
        if (it.getErrorOrNull() != null) {
            return Observable.error(it.getErrorOrNull());
        } else {
            // A present value is emitted once and then completes; for example, Optional(5, null)
            // yields just 5.
            return it.getValueOrNull() != null ? Observable.just(it.getValueOrNull()) : Observable.error(new NullPointerException("value is null"));
        }
    }

    @Override
    public Object call(Object o) {
        return toObservable((Optional) o);
    }

    static {
        INSTANCE = new OptionalToObservable();
    }
}
