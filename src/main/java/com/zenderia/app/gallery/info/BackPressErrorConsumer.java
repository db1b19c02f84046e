/*
 * On any failure of the retry dialog, the Throwable is ignored and the handler's activity goes
 * back.
 */
package com.zenderia.app.gallery.info;

import rx.functions.Action1;

final class BackPressErrorConsumer<T> implements Action1<Throwable> {
    final RetryDialogErrorHandler owner;

    @Override
    public final void call(Throwable it) {
        this.owner.activity.onBackPressed();
    }

    BackPressErrorConsumer(RetryDialogErrorHandler handler) {
        this.owner = handler;
    }
}
