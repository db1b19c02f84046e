/*
 * Rx action run on unsubscribe from the memo prompt: it hides the soft keyboard for the input
 * field, then cancels the dialog.
 */
package com.zenderia.app.memo;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.util.KeyboardUtils;
import com.zenderia.app.view.InputStringView;

import rx.functions.Action0;

final class CopyAndCancelAction implements Action0 {

    @Override
    public final void call() {
        KeyboardUtils.hideKeyboard(this.view.getText());
        // Cancelling fires the dialog's cancel listener, if one is set, which completes the
        // prompt's subscriber.
        this.dialog.cancel();
    }

    final InputStringView view;
    final AlertDialog dialog;


    CopyAndCancelAction(InputStringView view, AlertDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }
}
