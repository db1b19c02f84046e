/*
 * Maps a Boolean to a timer Observable with no delay for true and 500 ms for false, for use as a
 * debounce selector that passes true at once and holds false.
 */
package com.zenderia.app.list;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

final class DelayedBooleanFunction implements Func1<Boolean, Observable<Long>> {

    public static final DelayedBooleanFunction INSTANCE = new DelayedBooleanFunction();

    @Override
    public final Observable<Long> call(Boolean it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return Observable.timer(it ? 0L : 500L, TimeUnit.MILLISECONDS);
    }
}
