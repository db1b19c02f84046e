package com.zenderia.app.base;

import org.jetbrains.anko.AnkoComponent;

/**
 * Adds release() to AnkoComponent<T>.
 */
public interface ReleasableItem<T> extends AnkoComponent<T>, Releasable {
}
