package com.zenderia.app.read.reply;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;

import f.l.a.l;
import f.l.b.J;

import i.c.b.e_2;

/**
 * Stateless dialog customizer shared as a single instance. It passes the delete-reply string to
 * the confirm dialog builder.
 */
final class DeleteReplyTitleFunction extends J<AlertDialog.Builder>
        implements l<AlertDialog.Builder, AlertDialog.Builder> {

    public static final DeleteReplyTitleFunction INSTANCE = new DeleteReplyTitleFunction();

    @Override
    public final AlertDialog.Builder invoke(@e_2 AlertDialog.Builder it) {
        return it.c(R.string.alert_delete_reply);
    }

    DeleteReplyTitleFunction() {
        super(1);
    }
}
