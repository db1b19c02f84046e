/*
 * When the dialog is dismissed, reads the current text of the parent's input view, passes it to
 * the subscriber as the single value, then completes the stream.
 */
package com.zenderia.app.memo;

import android.content.DialogInterface;

import rx.Subscriber;

final class DialogDismissListener implements DialogInterface.OnDismissListener {


    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        String text = this.parent.inputView.getString();
        this.subscriber.onNext(text);
        this.subscriber.onCompleted();
    }

    final MemoInputSubscribe parent;
    final Subscriber subscriber;

    DialogDismissListener(MemoInputSubscribe parent, Subscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
    }
}
