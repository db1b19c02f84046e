/*
 * Rx error handler that prints the throwable's stack trace, then calls onDestroy on the stored
 * ArticlePresenter.
 */
package com.zenderia.app.view;

import rx.functions.Action1;

final class ErrorConsumer<T> implements Action1<Throwable> {
    final ArticlePresenter presenter;

    ErrorConsumer(ArticlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Throwable it) {
        it.printStackTrace();
        this.presenter.onDestroy();
    }
}
