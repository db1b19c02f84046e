package com.zenderia.app.list;

import j.d.b_2;

/**
 * Ignores every value; one shared instance is enough because it holds no state.
 */
final class EmptyIntegerConsumer<T> implements b_2<Integer> {
    public static final EmptyIntegerConsumer instance = new EmptyIntegerConsumer<>();

    @Override // j.d.b_2
    public final void a(Integer integer) {
    }
}
