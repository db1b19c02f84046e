/*
 * Shared dialog button listener that does nothing itself; AlertDialog still dismisses after a
 * button click.
 */
package com.zenderia.app.archive;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
