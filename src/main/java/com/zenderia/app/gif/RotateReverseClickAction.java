/*
 * A click handler shaped as a Kotlin suspend lambda that turns the fragment's frames by minus a
 * quarter turn per click; it never suspends.
 */
package com.zenderia.app.gif;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/** The option row's rotate left button: turns the frames 90 degrees back. */
final class RotateReverseClickAction implements Function3<CoroutineScope, View, Continuation<? super Unit>, Object> {
    private final GifImageSelectFragment fragment;

    RotateReverseClickAction(Continuation<?> continuation, GifOptionsUi ui, GifImageSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, View view, Continuation<? super Unit> continuation) {
        // The same call as the forward button with the sign reversed, so the fragment receives a
        // signed step rather than a target angle.
        fragment.rotate(-90);
        return Unit.INSTANCE;
    }
}
