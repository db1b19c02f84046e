/*
 * Suspend click lambda for a reply row; the work is done by ReplyViewHolder.runReplyClick.
 */
package com.zenderia.app.read.reply;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/** A tap on a reply row: a reply under it (PostReadAdapter.openReply). */
final class ReplyItemClickHandler implements Function3<CoroutineScope, View, Continuation<? super Unit>, Object> {
    private final ReplyViewHolder holder;

    ReplyItemClickHandler(ReplyViewHolder holder, Continuation<? super Unit> completion) {
        this.holder = holder;
    }

    @Override
    public Object invoke(CoroutineScope scope, View view, Continuation<? super Unit> continuation) {
        // Shares runReplyClick with ReplyMemoClickHandler, so a tap on the row and a tap on its
        // text behave the same.
        ReplyViewHolder.runReplyClick(holder);
        return Unit.INSTANCE;
    }
}
