/*
 * Closing action for a text-input dialog: it hides the keyboard for the view returned by
 * getText(), then cancels the dialog so its cancel listener also fires.
 */
package com.zenderia.app.archive;

import com.zenderia.app.util.KeyboardUtils;
import com.zenderia.app.view.InputStringView;

import rx.functions.Action0;

final class ClearTextAndDismiss implements Action0 {
    final androidx.appcompat.app.AlertDialog dialog;
    final InputStringView view;

    @Override
    public final void call() {
        KeyboardUtils.hideKeyboard(this.view.getText());
        this.dialog.cancel();
    }

    ClearTextAndDismiss(InputStringView inputStringView, androidx.appcompat.app.AlertDialog alertDialog) {
        this.view = inputStringView;
        this.dialog = alertDialog;
    }
}
