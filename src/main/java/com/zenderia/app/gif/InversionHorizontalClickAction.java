package com.zenderia.app.gif;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/** The option row's flip horizontal button: mirrors the frames left to right. */
final class InversionHorizontalClickAction implements Function3<CoroutineScope, View, Continuation<? super Unit>, Object> {
    private final GifImageSelectFragment fragment;

    InversionHorizontalClickAction(Continuation<?> continuation, GifOptionsUi ui, GifImageSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, View view, Continuation<? super Unit> continuation) {
        fragment.toggleTransformOption(true);
        return Unit.INSTANCE;
    }
}
