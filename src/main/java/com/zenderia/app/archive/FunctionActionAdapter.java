package com.zenderia.app.archive;

import rx.functions.Action1;

/**
 * Adapts a one-argument function to Action1 and discards the function's return value.
 */
final class FunctionActionAdapter implements Action1 {
    private final kotlin.jvm.functions.Function1 function;

    FunctionActionAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object obj) {
        this.function.invoke(obj);
    }
}
