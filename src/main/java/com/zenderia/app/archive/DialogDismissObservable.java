/*
 * Subscribe hook that turns the closing of a dialog into an Rx stream: each subscription installs
 * dismiss and cancel listeners bound to that subscriber.
 */
package com.zenderia.app.archive;

import com.zenderia.app.view.RemoveFolderView;

final class DialogDismissObservable<T> implements rx.Observable.OnSubscribe<T> {
    final androidx.appcompat.app.AlertDialog dialog;
    final RemoveFolderView view;

    @Override
    public final void call(rx.Subscriber subscriber) {
        // Setting these listeners replaces any earlier ones, so only the latest subscriber is
        // notified.
        this.dialog.setOnDismissListener(new FolderSelectDismissListener(this, subscriber));
        this.dialog.setOnCancelListener(new CompleteOnCancelListener(subscriber));
    }

    DialogDismissObservable(androidx.appcompat.app.AlertDialog alertDialog, RemoveFolderView removeFolderView) {
        this.dialog = alertDialog;
        this.view = removeFolderView;
    }
}
