package com.zenderia.app.archive;

import j.d.b_2;

/**
 * Adapts a one-argument function to b_2 and discards the function's return value.
 */
final class FunctionActionAdapter implements b_2 {
    private final f.l.a.l function;

    FunctionActionAdapter(f.l.a.l function) {
        this.function = function;
    }

    @Override
    public final void a(Object obj) {
        this.function.invoke(obj);
    }
}
