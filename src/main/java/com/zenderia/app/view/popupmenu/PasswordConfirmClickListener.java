/*
 * Both the OK button and the keyboard's done key go through deliver, which sends the typed text to
 * the waiting subscriber and completes it.
 */
package com.zenderia.app.view.popupmenu;

import android.content.DialogInterface;

import com.zenderia.app.view.InputPwView;

import rx.Subscriber;

/** OK on the password dialog hands the typed password on, which ends the dialog. */
final class PasswordConfirmClickListener implements DialogInterface.OnClickListener {
    final PostReadMenu.RxPwDialogWrapper wrapper;

    PasswordConfirmClickListener(PostReadMenu.RxPwDialogWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        deliver(wrapper);
    }

    static void deliver(PostReadMenu.RxPwDialogWrapper wrapper) {
        Subscriber<? super String> subscriber = wrapper.getSubscriber();
        InputPwView view = wrapper.getPwView();
        // Nothing happens without a waiting subscriber or a password view.
        if (subscriber != null && view != null) {
            // The subscriber is cleared before it is called, so a second tap or done key after
            // delivery finds none and nothing is sent twice.
            wrapper.setSubscriber(null);
            subscriber.onNext(view.getString());
            subscriber.onCompleted();
        }
    }
}
