/*
 * Sends a failed reply request to ReadItemManager's reply handler. It passes the error and the row
 * position it was built with.
 */
package com.zenderia.app.read;

import rx.functions.Action1;

final class ErrorHandler<T> implements Action1<Throwable> {
    final ReadItemManager loader;
    final int position;

    @Override
    public final void call(Throwable it) {
        // Mask 1: the response argument takes its default value.
        ReadItemManager.replyResponse$default(this.loader, null, it, this.position, 1, null);
    }

    ErrorHandler(ReadItemManager loader, int position) {
        this.loader = loader;
        this.position = position;
    }
}
