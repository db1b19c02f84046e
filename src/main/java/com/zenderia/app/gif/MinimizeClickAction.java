/*
 * A click handler shaped as a Kotlin suspend lambda over scope, view and continuation, which
 * switches the fragment between fitting the frames and filling the size; it finishes at once
 * without suspending.
 */
package com.zenderia.app.gif;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/** The option row's fit button: fits the frames whole or fills the size with them. */
final class MinimizeClickAction implements Function3<CoroutineScope, View, Continuation<? super Unit>, Object> {
    private final GifImageSelectFragment fragment;

    MinimizeClickAction(Continuation<?> continuation, GifOptionsUi ui, GifImageSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, View view, Continuation<? super Unit> continuation) {
        fragment.toggleFitMatch();
        // Returning Unit instead of the suspension marker tells the coroutine machinery that the
        // call completed synchronously.
        return Unit.INSTANCE;
    }
}
