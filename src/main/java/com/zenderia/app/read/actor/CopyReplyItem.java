/*
 * Menu entry that copies its text to the clipboard; the label is one of two localized wordings,
 * chosen by underReply.
 */
package com.zenderia.app.read.actor;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CopyReplyItem implements ActorFactory.Actor {
    private final boolean underReply;
    private final String text;

    /**
     * underReply only selects the label; perform() does not read it.
     */
    public CopyReplyItem(boolean underReply, @NotNull String text) {
        Intrinsics.checkParameterIsNotNull(text, "mText");
        this.underReply = underReply;
        this.text = text;
    }

    @Override
    @NotNull
    public String getName() {
        String string = Application.Companion.context().getString(this.underReply ? R.string.reply_copy_under : R.string.reply_copy_basic);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "Application.context().ge\u2026eply_copy_basic\n        )");
        return string;
    }

    @Override
    public void perform() {
        // The toast is shown before the copy is made.
        ToastUtils.showToast(Application.Companion.context(), R.string.copy_reply_to_clipboard);
        String copied = this.text;
        // The same string is passed as both arguments of copyToClipboard.
        ToastUtils.copyToClipboard(copied, copied);
    }
}
