/*
 * Forwards a list-item click to an Rx subscriber as one value, then completion.
 */
package com.zenderia.app.perform;

import android.content.DialogInterface;

import rx.Subscriber;

/** A list item: emits its position and ends. */
final class ItemListener implements DialogInterface.OnClickListener {
    private final Subscriber<? super Integer> subscriber;

    ItemListener(Subscriber<? super Integer> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the clicked item's index, starting at 0, unlike the fixed constants the button
        // listeners send.
        subscriber.onNext(which);
        subscriber.onCompleted();
    }
}
