/*
 * Answers a retry dialog: true reloads the rankings of the handler's fragment, false makes the
 * handler's activity go back.
 */
package com.zenderia.app.gallery.info;

import rx.functions.Action1;

final class BackPressConfirmConsumer<T> implements Action1<Boolean> {
    final RetryDialogErrorHandler owner;

    @Override
    public final void call(Boolean it) {
        // A null answer throws here, before the unboxing below.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        if (((Boolean) it).booleanValue()) {
            MinorRankingFragment.loadRankings(this.owner.owner);
        } else {
            this.owner.activity.onBackPressed();
        }

    }

    BackPressConfirmConsumer(RetryDialogErrorHandler handler) {
        this.owner = handler;
    }
}
