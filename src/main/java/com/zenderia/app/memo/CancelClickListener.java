/*
 * Dialog button listener that cancels the dialog it is attached to; one shared instance serves
 * every dialog.
 */
package com.zenderia.app.memo;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }

    public static final CancelClickListener INSTANCE;

    static {
        CancelClickListener listener = new CancelClickListener();
        INSTANCE = listener;
    }
}
