/*
 * Forwards a dialog click to an Rx subscriber as a single value followed by completion, so one
 * click ends the stream.
 */
package com.zenderia.app.perform;

import android.content.DialogInterface;

import rx.Subscriber;

/** The neutral button: emits DialogInterface.BUTTON_NEUTRAL and ends. */
final class ThirdButtonListener implements DialogInterface.OnClickListener {
    private final Subscriber<? super Integer> subscriber;

    ThirdButtonListener(Subscriber<? super Integer> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Emits the constant whatever which holds; being negative, it never matches an item
        // position from ItemListener.
        subscriber.onNext(DialogInterface.BUTTON_NEUTRAL);
        subscriber.onCompleted();
    }
}
