/*
 * Menu entry for deleting a reply: it shows one of two localized labels chosen by underReply and,
 * when picked, runs the supplied Runnable, which does the actual work.
 */
package com.zenderia.app.read.actor;

import com.zenderia.app.Application;
import com.zenderia.app.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DeleteReplyItem implements ActorFactory.Actor {
    private final boolean underReply;
    private final Runnable action;

    public DeleteReplyItem(boolean underReply, @NotNull Runnable action) {
        Intrinsics.checkParameterIsNotNull(action, "mRunnable");
        this.underReply = underReply;
        this.action = action;
    }

    @Override
    @NotNull
    public String getName() {
        // true selects reply_delete_under and false selects reply_delete_basic; perform() ignores
        // the flag.
        String string = Application.Companion.context().getString(this.underReply ? R.string.reply_delete_under : R.string.reply_delete_basic);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "Application.context().ge\u2026ly_delete_basic\n        )");
        return string;
    }

    @Override
    public void perform() {
        this.action.run();
    }
}
