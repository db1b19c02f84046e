package com.zenderia.app.util;

import f.l.a.l;

import j.d.A;

/**
 * Forwards each value to the wrapped function and returns its result as is.
 */
final class FunctionAdapter implements A {

    private final l function;

    FunctionAdapter(l function) {

        this.function = function;
    }

    @Override
    public final Object a(Object v) {

        return function.invoke(v);
    }
}
