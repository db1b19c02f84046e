/*
 * A shared no-op Action1 for Integer values; pass instance wherever an Integer action is required
 * but emissions should be ignored.
 */
package com.zenderia.app.list;

import rx.functions.Action1;

final class EmptyIntegerConsumer<T> implements Action1<Integer> {
    public static final EmptyIntegerConsumer instance = new EmptyIntegerConsumer<>();

    @Override // rx.functions.Action1
    public final void call(Integer integer) {
    }
}
