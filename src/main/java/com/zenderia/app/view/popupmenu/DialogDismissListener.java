/*
 * On dismiss, completes the subscriber without emitting a value if the wrapper still holds it, and
 * clears the wrapper's slot.
 */
package com.zenderia.app.view.popupmenu;

import android.content.DialogInterface;

import rx.Subscriber;

/** The password dialog closed without OK (back, outside tap): nothing is delivered. */
final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final PostReadMenu.RxPwDialogWrapper wrapper;
    final Subscriber<? super String> subscriber;

    DialogDismissListener(PostReadMenu.RxPwDialogWrapper wrapper, Subscriber<? super String> subscriber) {
        this.wrapper = wrapper;
        this.subscriber = subscriber;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A subscriber that was already cleared, whether by cancel or by any other path that
        // empties the wrapper, no longer matches, so a dismiss after that does nothing.
        if (wrapper.getSubscriber() == subscriber) {
            wrapper.setSubscriber(null);
            subscriber.onCompleted();
        }
    }
}
