/*
 * Lets a Kotlin Function1 stand in as an Rx Func1: call passes its argument to invoke and returns
 * the result.
 */
package com.zenderia.app.util;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

final class FunctionAdapter implements Func1 {

    private final Function1 function;

    FunctionAdapter(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object call(Object v) {

        return function.invoke(v);
    }
}
