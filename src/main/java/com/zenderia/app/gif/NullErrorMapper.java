/*
 * Maps any Throwable to null and discards the error. Its Void return type means null is the only
 * value it can produce.
 */
package com.zenderia.app.gif;

import org.jetbrains.annotations.Nullable;

import rx.functions.Func1;

final class NullErrorMapper<T, R> implements Func1 {
    public static final NullErrorMapper INSTANCE = new NullErrorMapper<>();

    @Override
    public Object call(Object error) {
        return nullOnError((Throwable) error);
    }

    @Nullable
    public final Void nullOnError(Throwable it) {
        return null;
    }
}
