package com.zenderia.app.view;

import f.l.b.Intrinsics;

import j.d.b_2;

/**
 * Routes each error to showError; ErrorConsumer instead tears the presenter down.
 */
final class ErrorDisplayConsumer<T> implements b_2<Throwable> {
    final ArticleDetailPresenter presenter;

    ErrorDisplayConsumer(ArticleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Throwable it) {
        ArticleDetailPresenter articleDetailPresenter = this.presenter;
        Intrinsics.a(it, "it");
        ArticleDetailPresenter.showError(articleDetailPresenter, it);
    }
}
