/*
 * Rx callback that hands each Boolean status to its presenter's static applyStatusTo, which
 * redraws the bound holder; bindView subscribes it on the main thread.
 */
package com.zenderia.app.list;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class ErrorStateConsumer<T> implements Action1<Boolean> {
    final ErrorViewPresenter presenter;

    @Override
    public final void call(Boolean it) {
        ErrorViewPresenter presenter = this.presenter;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        ErrorViewPresenter.applyStatusTo(presenter, it);
    }

    ErrorStateConsumer(ErrorViewPresenter presenter) {
        this.presenter = presenter;
    }
}
