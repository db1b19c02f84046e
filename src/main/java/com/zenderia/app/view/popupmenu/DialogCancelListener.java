/*
 * On cancel, removes the subscriber from the wrapper and completes it without emitting a password.
 */
package com.zenderia.app.view.popupmenu;

import android.content.DialogInterface;

import rx.Subscriber;

/** The password dialog was cancelled: nothing is delivered. */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final PostReadMenu.RxPwDialogWrapper wrapper;
    final Subscriber<? super String> subscriber;

    DialogCancelListener(PostReadMenu.RxPwDialogWrapper wrapper, Subscriber<? super String> subscriber) {
        this.wrapper = wrapper;
        this.subscriber = subscriber;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only the wrapper's current subscriber is completed. Clearing it first means a later
        // dismiss of the same dialog finds null and skips a second onCompleted.
        if (wrapper.getSubscriber() == subscriber) {
            wrapper.setSubscriber(null);
            subscriber.onCompleted();
        }
    }
}
