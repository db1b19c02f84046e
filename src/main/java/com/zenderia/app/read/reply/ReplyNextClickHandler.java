/*
 * Suspend click lambda for the pager's next button.
 */
package com.zenderia.app.read.reply;

import android.view.View;

import com.zenderia.app.read.PostReadAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/** The pager's next button: the next page of replies. */
final class ReplyNextClickHandler implements Function3<CoroutineScope, View, Continuation<? super Unit>, Object> {
    private final ReplyPagerViewHolder holder;

    ReplyNextClickHandler(ReplyPagerViewHolder holder, Continuation<? super Unit> completion) {
        this.holder = holder;
    }

    @Override
    public Object invoke(CoroutineScope scope, View view, Continuation<? super Unit> continuation) {
        // With no adapter the tap is ignored.
        PostReadAdapter adapter = holder.getAdapter();
        if (adapter != null) {
            // The page number comes from pageCountOf on this holder and is passed to loadPageOf,
            // which loads it. ReplyPrevClickHandler reads the same value but passes it to setPage
            // instead.
            adapter.loadPageOf(ReplyPagerViewHolder.pageCountOf(holder));
        }
        return Unit.INSTANCE;
    }
}
