/*
 * Rx error handler that hands each error to the presenter's static showError.
 */
package com.zenderia.app.view;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class ErrorDisplayConsumer<T> implements Action1<Throwable> {
    final ArticleDetailPresenter presenter;

    ErrorDisplayConsumer(ArticleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Throwable it) {
        ArticleDetailPresenter articleDetailPresenter = this.presenter;
        // Fails fast on a null throwable, so showError never receives null.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        ArticleDetailPresenter.showError(articleDetailPresenter, it);
    }
}
