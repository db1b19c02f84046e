/*
 * Dialog button listener that does nothing, so the button keeps only the dialog's built-in
 * behavior; one shared instance is reused.
 */
package com.zenderia.app.memo;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }

    public static final NoOpClickListener INSTANCE;

    static {
        NoOpClickListener listener = new NoOpClickListener();
        INSTANCE = listener;
    }
}
