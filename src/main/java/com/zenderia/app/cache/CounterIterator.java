/*
 * Yields successive longs from one mutable field; hasNext always reports true, so callers must
 * stop on their own, and remove always throws.
 */
package com.zenderia.app.cache;

import java.util.Iterator;

/**
 * Endless counter; the first value returned is 1.
 */
public final class CounterIterator implements Iterator<Long>, kotlin.jvm.internal.markers.KMappedMarker {
    private long value;

    CounterIterator() {
    }

    @Override
    public boolean hasNext() {
        return true;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public Long next() {
        // The field is advanced before returning, so it holds the last value handed out; past
        // Long.MAX_VALUE it wraps to Long.MIN_VALUE.
        long v = value + 1;
        value = v;
        return v;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
