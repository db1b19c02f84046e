/*
 * Dialog button listener that confirms the captured JsResult, so a JavaScript confirm() waiting on
 * it returns true. The button index is ignored.
 */
package com.dorretec.android.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmDialogListener implements DialogInterface.OnClickListener {
    final InterstitialView.InterstitialChromeClient this$0;
    private final JsResult val$result;

    JsConfirmDialogListener(final InterstitialView.InterstitialChromeClient this$0, final JsResult val$result) {
        this.this$0 = this$0;
        this.val$result = val$result;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        // A JsResult must be resolved once, or the page's script stays blocked.
        this.val$result.confirm();
    }
}
