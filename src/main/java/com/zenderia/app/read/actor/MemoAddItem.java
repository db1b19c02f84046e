/*
 * Menu entry that asks the current activity to add a memo for a post and comment pair; its label
 * is a fixed localized string.
 */
package com.zenderia.app.read.actor;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.Application;
import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MemoAddItem implements ActorFactory.Actor {
    /**
     * Unlike the activity-based entries that use WeakReference, this one holds a strong reference
     * to the activity for as long as the entry exists.
     */
    private final AppCompatActivity activity;
    private String postId;
    private final String commentId;

    public MemoAddItem(@NotNull AppCompatActivity activity, @Nullable String postId, @Nullable String commentId) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        this.postId = postId;
        this.commentId = commentId;
    }

    @Override
    @NotNull
    public String getName() {
        String string = Application.Companion.context().getString(R.string.memo_add_title);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "Application.context().ge\u2026(R.string.memo_add_title)");
        return string;
    }

    @Override
    public void perform() {
        AppCompatActivity current = this.activity;
        // Only a PostReadActivity can add a memo, so for any other activity type perform() does
        // nothing; the ids are passed unchanged, with -1 as the third argument.
        if (current instanceof PostReadActivity) {
            ((PostReadActivity) current).addMemo(this.postId, this.commentId, -1);
        }
    }
}
