package com.zenderia.app.cache;

import j.d.A;
import j.na;

public final class OptionalToObservable<T, R> implements A {
    public static final OptionalToObservable INSTANCE;

    public final na<T> toObservable(Optional<T> it) {
        // An error takes precedence over a value; with neither, a NullPointerException goes to
        // na.c.
        if (it.getErrorOrNull() != null) {
            return na.c(it.getErrorOrNull());
        } else {
            return it.getValueOrNull() != null ? na.f(it.getValueOrNull()) : na.c(new NullPointerException("value is null"));
        }
    }

    @Override
    public Object a(Object o) {
        return toObservable((Optional) o);
    }

    static {
        INSTANCE = new OptionalToObservable();
    }
}
