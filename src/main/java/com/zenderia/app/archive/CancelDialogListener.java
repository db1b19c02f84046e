/*
 * Shared button listener with no state that cancels its dialog, so the dialog's cancel listener
 * runs as well as its dismiss listener.
 */
package com.zenderia.app.archive;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
