/*
 * Combines a value and its Long index into a Pair with the index first, as an RxJava two-argument
 * function shared through one INSTANCE.
 */
package com.zenderia.app.cache;

import kotlin.Pair;
import kotlin.TuplesKt;

import rx.functions.Func2;

final class IndexPairFunction<T> implements Func2 {
    public static final IndexPairFunction INSTANCE = new IndexPairFunction();

    @Override
    public Object call(Object value, Object index) {
        return toPair((T) value, (Long) index);
    }

    @org.jetbrains.annotations.NotNull
    public final Pair<Long, T> toPair(T t, Long u) {
        return TuplesKt.to(u, t);
    }
}
