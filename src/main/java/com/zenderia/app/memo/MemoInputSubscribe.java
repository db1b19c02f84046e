/*
 * Subscription logic for the memo prompt Observable: subscribing wires the dismiss and cancel
 * callbacks of the already-shown dialog to the new subscriber.
 */
package com.zenderia.app.memo;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.view.InputStringView;

import rx.Observable;
import rx.Subscriber;

final class MemoInputSubscribe<T> implements Observable.OnSubscribe<String> {


    @Override
    public final void call(Subscriber<? super String> subscriber) {
        // Setting these replaces any earlier listeners, so only the latest subscriber receives the
        // result.
        this.dialog.setOnDismissListener(new DialogDismissListener(this, subscriber));
        this.dialog.setOnCancelListener(new DialogCancelListener(subscriber));
    }

    final AlertDialog dialog;
    final InputStringView inputView;


    MemoInputSubscribe(AlertDialog dialog, InputStringView inputView) {
        this.dialog = dialog;
        this.inputView = inputView;
    }
}
