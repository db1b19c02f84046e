/*
 * Suspend click lambda for a reply's more button; the menu itself is built by
 * ReplyViewHolder.runMoreMenu.
 */
package com.zenderia.app.read.reply;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/** The reply's more button: its menu of actions. */
final class ReplyMoreClickHandler implements Function3<CoroutineScope, View, Continuation<? super Unit>, Object> {
    private final ReplyViewHolder holder;

    ReplyMoreClickHandler(ReplyViewHolder holder, Continuation<? super Unit> completion) {
        this.holder = holder;
    }

    @Override
    public Object invoke(CoroutineScope scope, View view, Continuation<? super Unit> continuation) {
        // ModifyTask is one of the Runnables that such a menu can run.
        ReplyViewHolder.runMoreMenu(holder);
        return Unit.INSTANCE;
    }
}
