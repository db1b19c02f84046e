/*
 * Routes every editor action on the password field to the shared deliver step.
 */
package com.zenderia.app.view.popupmenu;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's done key on the password input does what OK does. */
final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    final PostReadMenu.RxPwDialogWrapper wrapper;

    PasswordEditorActionListener(PostReadMenu.RxPwDialogWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        PasswordConfirmClickListener.deliver(wrapper);
        // Returns true for every action id, which marks the action as handled, so the keyboard
        // does not run its own default for it.
        return true;
    }
}
