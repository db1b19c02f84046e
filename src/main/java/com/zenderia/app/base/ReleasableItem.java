package com.zenderia.app.base;

import i.c.a.eb;

/**
 * Adds release() to eb<T>.
 */
public interface ReleasableItem<T> extends eb<T>, Releasable {
}
