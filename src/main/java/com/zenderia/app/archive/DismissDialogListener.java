/*
 * Shared button listener with no state that dismisses its dialog without cancelling it, so dismiss
 * listeners run but cancel listeners do not.
 */
package com.zenderia.app.archive;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
