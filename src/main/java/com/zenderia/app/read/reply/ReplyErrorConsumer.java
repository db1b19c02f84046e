/*
 * Error step of the delete chain in ReplyViewHolder: any Throwable from the confirm, password or
 * delete steps is shown in a ConfirmDialogBuilder error dialog on the given activity.
 */
package com.zenderia.app.read.reply;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.perform.ConfirmDialogBuilder;

import rx.functions.Action1;

final class ReplyErrorConsumer<T> implements Action1<Throwable> {
    final AppCompatActivity activity;

    ReplyErrorConsumer(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Throwable error) {
        ConfirmDialogBuilder builder = ConfirmDialogBuilder.with(this.activity);

        builder.showError(error);
    }
}
