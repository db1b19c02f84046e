/*
 * Kotlin lambda object that adds the delete-reply confirmation text to a dialog builder. It
 * returns that same builder so that calls can chain, and ConfirmDialogBuilder.customize receives
 * the shared INSTANCE.
 */
package com.zenderia.app.read.reply;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class DeleteReplyTitleFunction extends Lambda<AlertDialog.Builder>
        implements Function1<AlertDialog.Builder, AlertDialog.Builder> {

    public static final DeleteReplyTitleFunction INSTANCE = new DeleteReplyTitleFunction();

    @Override
    public final AlertDialog.Builder invoke(@NotNull AlertDialog.Builder it) {
        // Sets the dialog's message text, not its title.
        return it.setMessage(R.string.alert_delete_reply);
    }

    DeleteReplyTitleFunction() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }
}
