package com.zenderia.app.view;

import j.d.b_2;

final class ErrorConsumer<T> implements b_2<Throwable> {
    final ArticlePresenter presenter;

    ErrorConsumer(ArticlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Throwable it) {
        // Any error prints its trace and then tears the presenter down.
        it.printStackTrace();
        this.presenter.onDestroy();
    }
}
