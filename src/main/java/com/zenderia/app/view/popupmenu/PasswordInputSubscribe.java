/*
 * On each subscription the subscriber is first stored in the wrapper, where deliver looks for it,
 * and is then passed to the wrapper's bindSubscriber.
 */
package com.zenderia.app.view.popupmenu;

import rx.Observable;
import rx.Subscriber;

/** The subscriber waits for the password dialog: OK gives the password, closing it gives nothing. */
final class PasswordInputSubscribe implements Observable.OnSubscribe<String> {
    final PostReadMenu.RxPwDialogWrapper wrapper;

    PasswordInputSubscribe(PostReadMenu.RxPwDialogWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        wrapper.setSubscriber(subscriber);
        wrapper.bindSubscriber(subscriber);
    }
}
