/*
 * Dialog button listener that confirms the captured JsResult. This releases the page's JavaScript,
 * which waits until the result is confirmed or cancelled. The button index is ignored.
 */
package com.dorretec.android.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertConfirmListener implements DialogInterface.OnClickListener {
    final InterstitialView.InterstitialChromeClient this$0;
    private final JsResult var$result;

    JsAlertConfirmListener(final InterstitialView.InterstitialChromeClient this$0, final JsResult var$result) {
        this.this$0 = this$0;
        this.var$result = var$result;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        // this$0 is kept but not read here; only the JsResult matters.
        this.var$result.confirm();
    }
}
