package com.zenderia.app.archive;

import j.d.a_2;

/**
 * Shared action that does nothing, for callbacks that need no work.
 */
final class NoOpAction implements a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void call() {
    }
}
