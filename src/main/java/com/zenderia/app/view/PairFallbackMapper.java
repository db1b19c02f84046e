package com.zenderia.app.view;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

import rx.functions.Func1;

final class PairFallbackMapper<T, R> implements Func1 {
    final String first;
    final String second;

    PairFallbackMapper(String first2, String second2) {
        this.first = first2;
        this.second = second2;
    }

    @Override
    public Object call(Object o) {
        return apply((Pair) o);
    }

    @NotNull
    public final Pair<String, String> apply(Pair<String, String> result) {
        // A null pair, or one whose first is an empty string, is replaced by (first, second).
        if (result == null || ((CharSequence) result.getFirst()).length() <= 0) {
            result = TuplesKt.to(this.first, this.second);
        }
        return result;
    }
}
