/*
 * Shared click listener that does nothing. FileShareConsumer uses it so its snackbar's Close
 * button only dismisses the snackbar.
 */
package com.zenderia.app.archive;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }

    NoOpClickListener() {
    }
}
