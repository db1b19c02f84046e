/*
 * Does the same as ReadErrorAction: forwards the received Throwable to showError on the
 * controller, passing false first.
 */
package com.zenderia.app.read;

import rx.functions.Action1;

final class ReadFailureAction<T> implements Action1<Throwable> {
    final PostWriteController presenter;

    ReadFailureAction(PostWriteController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Throwable th) {
        this.presenter.showError(false, th);
    }
}
