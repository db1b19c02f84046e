/*
 * Editor listener for the prompt's text field: pressing the keyboard's done action dismisses the
 * dialog, which lets any installed dismiss listener deliver the entered text.
 */
package com.zenderia.app.memo;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

final class DoneActionDismissListener implements TextView.OnEditorActionListener {


    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = true;
        // 6 is EditorInfo.IME_ACTION_DONE
        if(actionId == 6) {
            this.dialog.dismiss();
        } else {
            // Other actions return false, so the framework's default handling still applies.
            handled = false;
        }

        return handled;
    }

    final AlertDialog dialog;


    DoneActionDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
