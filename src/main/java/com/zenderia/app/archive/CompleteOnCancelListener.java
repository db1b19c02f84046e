package com.zenderia.app.archive;

import android.content.DialogInterface;

final class CompleteOnCancelListener implements DialogInterface.OnCancelListener {
    final rx.Subscriber emitter;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The cancel path only calls onCompleted() and passes no folder key.
        this.emitter.onCompleted();
    }

    CompleteOnCancelListener(rx.Subscriber subscriber) {
        this.emitter = subscriber;
    }
}
