/*
 * Forwards a dialog click to an Rx subscriber as a single value followed by completion, so one
 * click ends the stream.
 */
package com.zenderia.app.perform;

import android.content.DialogInterface;

import rx.Subscriber;

/** The negative button: emits DialogInterface.BUTTON_NEGATIVE and ends. */
final class SecondButtonListener implements DialogInterface.OnClickListener {
    private final Subscriber<? super Integer> subscriber;

    SecondButtonListener(Subscriber<? super Integer> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Android's button constants are negative, so this value never clashes with an item
        // position sent by ItemListener.
        subscriber.onNext(DialogInterface.BUTTON_NEGATIVE);
        subscriber.onCompleted();
    }
}
