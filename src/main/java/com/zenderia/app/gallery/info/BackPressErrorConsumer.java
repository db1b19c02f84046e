package com.zenderia.app.gallery.info;

import j.d.b_2;

final class BackPressErrorConsumer<T> implements b_2<Throwable> {
    final RetryDialogErrorHandler owner;

    @Override
    public final void a(Throwable it) {
        // Whatever the Throwable, the activity backs out and the error is not inspected.
        this.owner.activity.onBackPressed();
    }

    BackPressErrorConsumer(RetryDialogErrorHandler handler) {
        this.owner = handler;
    }
}
