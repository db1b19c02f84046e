/*
 * Rx action that cancels the dialog given at construction, which runs its cancel listener and then
 * dismisses it.
 */
package com.zenderia.app.archive;

import rx.functions.Action0;

final class DialogCancelAction implements Action0 {
    final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void call() {
        this.dialog.cancel();
    }

    DialogCancelAction(androidx.appcompat.app.AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
