/*
 * Error callback for an Rx stream that hands the Throwable to the controller's showError, always
 * with false as the first argument.
 */
package com.zenderia.app.read;

import rx.functions.Action1;

final class ReadErrorAction<T> implements Action1<Throwable> {
    final PostWriteController presenter;

    ReadErrorAction(PostWriteController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Throwable t) {
        this.presenter.showError(false, t);
    }
}
