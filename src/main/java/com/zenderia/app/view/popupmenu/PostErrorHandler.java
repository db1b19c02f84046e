/*
 * Rx error callback that shows each received throwable to the user through a ConfirmDialogBuilder
 * bound to the PostReadActivity given at construction.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class PostErrorHandler<T> implements Action1<Throwable> {

    PostErrorHandler(PostReadActivity postReadActivity) {
        activity = postReadActivity;
    }

    @Override
    public final void call(Throwable error) {
        PostReadActivity postReadActivity = activity;
        ConfirmDialogBuilder dialogBuilder = ConfirmDialogBuilder.with(postReadActivity);
        // A null error makes this check throw, so showError never runs with null, though the
        // dialog builder above has already been created.
        Intrinsics.checkExpressionValueIsNotNull(error, "error");
        dialogBuilder.showError(error);
    }

    final PostReadActivity activity;
}
