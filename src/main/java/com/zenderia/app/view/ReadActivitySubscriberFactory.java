/*
 * Function that turns an Rx subscriber of integers into a confirm-dialog callback for the read
 * activity. It starts the subscriber, then wraps it in a ResetAction that goes to the callback
 * along with the activity.
 */
package com.zenderia.app.view;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;

public final class ReadActivitySubscriberFactory extends Lambda<ConfirmDialogBuilder.Callback> implements Function1<Subscriber<? super Integer>, ConfirmDialogBuilder.Callback> {
    final PostReadActivity activity;

    public ReadActivitySubscriberFactory(PostReadActivity postReadActivity) {
        // Arity 1 matches the single subscriber argument that invoke takes.
        super(1);
        this.activity = postReadActivity;
    }

    @Override
    @NotNull
    public final ConfirmDialogBuilder.Callback invoke(@NotNull Subscriber<? super Integer> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The subscriber is started before the callback is built, so it is already running when
        // the callback gets it.
        it.onStart();
        return new ConfirmDialogBuilder.Callback(this.activity, new ResetAction(it));
    }
}
