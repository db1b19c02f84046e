/*
 * Closing action for a folder-selection dialog: it hides the keyboard for the view's memo field,
 * dismisses the holder's dialog if one is set, then clears the holder.
 */
package com.zenderia.app.archive;

import android.app.Dialog;

import com.zenderia.app.util.KeyboardUtils;
import com.zenderia.app.view.SelectFolderView;

import rx.functions.Action0;

final class ClearMemoAndDismiss implements Action0 {
    final DialogSubscriberHolder dialogHolder;
    final SelectFolderView view;

    @Override
    public final void call() {
        KeyboardUtils.hideKeyboard(this.view.getVwMemo());
        Dialog dialog = this.dialogHolder.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Clearing runs whether or not a dialog was set, and only after the dismiss call.
        this.dialogHolder.clear();
    }

    ClearMemoAndDismiss(SelectFolderView selectFolderView, DialogSubscriberHolder dialogSubscriberHolder) {
        this.view = selectFolderView;
        this.dialogHolder = dialogSubscriberHolder;
    }
}
