/*
 * Menu entry that shows the localized add-reply label and, when chosen, runs the Runnable it was
 * built with; it holds no other state.
 */
package com.zenderia.app.read.actor;

import com.zenderia.app.Application;
import com.zenderia.app.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AddReplyItem implements ActorFactory.Actor {
    private final Runnable action;

    public AddReplyItem(@NotNull Runnable action) {
        // A null action is rejected here with an exception, so perform() can call run() without a
        // null check.
        Intrinsics.checkParameterIsNotNull(action, "mRunnable");
        this.action = action;
    }

    @Override
    @NotNull
    public String getName() {
        String string = Application.Companion.context().getString(R.string.reply_under_add);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "Application.context().ge\u2026R.string.reply_under_add)");
        return string;
    }

    @Override
    public void perform() {
        this.action.run();
    }
}
