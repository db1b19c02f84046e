/*
 * Adapts plain Android listeners to the three- and four-argument suspend lambdas that coroutine
 * view listeners call. Each invoke runs the wrapped listener straight away on the calling thread
 * and returns Unit.INSTANCE, so the lambda completes at once without suspending. The scope and
 * continuation arguments are received but play no part in the result.
 */
package com.zenderia.app.read;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

/**
 * The reply bar's view handlers, as Anko's coroutine listeners take them: a tap (CLICK) or a focus
 * change (FOCUS) handed to the writer's action for that view.
 */
final class ReplyWriterClick implements Function3<CoroutineScope, View, Continuation<? super Unit>, Object> {
    private final View.OnClickListener action;

    ReplyWriterClick(View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public Object invoke(CoroutineScope scope, View view, Continuation<? super Unit> continuation) {
        // Runs the wrapped click listener with the view that was tapped.
        action.onClick(view);
        // Returning Unit.INSTANCE, rather than the suspended marker, tells the coroutine machinery
        // the body finished without suspending.
        return Unit.INSTANCE;
    }

    /** A focus change of one of the bar's inputs. */
    static final class Focus implements Function4<CoroutineScope, View, Boolean, Continuation<? super Unit>, Object> {
        private final View.OnFocusChangeListener action;

        Focus(View.OnFocusChangeListener action) {
            this.action = action;
        }

        @Override
        public Object invoke(CoroutineScope scope, View view, Boolean hasFocus, Continuation<? super Unit> continuation) {
            // The boxed Boolean is unboxed here to fit the listener's primitive parameter.
            action.onFocusChange(view, hasFocus);
            return Unit.INSTANCE;
        }
    }
}
