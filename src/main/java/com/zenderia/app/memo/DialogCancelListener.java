/*
 * Completes the Rx subscriber without emitting a value when the dialog is cancelled, so a
 * cancelled prompt produces an empty stream.
 */
package com.zenderia.app.memo;

import android.content.DialogInterface;

import rx.Subscriber;

final class DialogCancelListener implements DialogInterface.OnCancelListener {


    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.subscriber.onCompleted();
    }

    final Subscriber subscriber;

    DialogCancelListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
}
