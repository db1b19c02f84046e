/*
 * Forwards a dialog click to an Rx subscriber as a single value followed by completion, so the
 * dialog's answer arrives as a one-value stream.
 */
package com.zenderia.app.perform;

import android.content.DialogInterface;

import rx.Subscriber;

/** The positive button: emits DialogInterface.BUTTON_POSITIVE and ends. */
final class FirstButtonListener implements DialogInterface.OnClickListener {
    private final Subscriber<? super Integer> subscriber;

    FirstButtonListener(Subscriber<? super Integer> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Sends the fixed constant rather than which, so the emitted value depends only on which
        // listener class was attached.
        subscriber.onNext(DialogInterface.BUTTON_POSITIVE);
        subscriber.onCompleted();
    }
}
