/*
 * Bridges the dialog's show event to a Kotlin callback, passing it the AlertDialog held since
 * construction.
 */
package com.zenderia.app.perform;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

/** Hands the dialog to the item data's onShow once it is shown. */
final class ShowListener implements DialogInterface.OnShowListener {
    private final Function1 onShow;
    private final AlertDialog dialog;

    ShowListener(Function1 onShow, AlertDialog dialog) {
        this.onShow = onShow;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        // Invokes the callback with the stored AlertDialog, not shown, so it receives the typed
        // dialog; the callback's result is ignored.
        onShow.invoke(dialog);
    }
}
