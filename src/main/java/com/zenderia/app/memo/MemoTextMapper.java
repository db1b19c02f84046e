/*
 * Kotlin function object that turns a MemoItem into display text by delegating to the activity's
 * formatItem.
 */
package com.zenderia.app.memo;

import io.realm.RealmList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class MemoTextMapper extends Lambda<String> implements Function1<MemoItem, String> {

    @Override
    @NotNull
    public final String invoke(MemoItem item) {
        final UserMemoActivity activity = this.activity;
        return activity.formatItem(item);
    }

    final UserMemoActivity activity;
    final RealmList memos;

    MemoTextMapper(UserMemoActivity activity, RealmList memos) {
        // Passing 1 to the Lambda constructor declares the function's arity as one argument.
        super(1);
        this.activity = activity;
        this.memos = memos;
    }
}
