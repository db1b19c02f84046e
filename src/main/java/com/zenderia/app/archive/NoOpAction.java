/*
 * Shared Rx action that does nothing, for callers that require an Action0.
 */
package com.zenderia.app.archive;

import rx.functions.Action0;

final class NoOpAction implements Action0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void call() {
    }
}
