/*
 * Replaces the WebView's JavaScript alert and confirm prompts with app dialogs. Only one dialog is
 * tracked at a time. Each new prompt first dismisses the previous dialog if it is still alive,
 * then shows a non-cancelable dialog whose buttons resolve the JsResult.
 */
package com.zenderia.app.manager;

import android.app.Dialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;

import java.lang.ref.WeakReference;

public class AlertChromeClient extends WebChromeClient
{
    /**
     * Held weakly so that this client does not keep a dismissed dialog or its context alive; get()
     * may return null.
     */
    private WeakReference<Dialog> dialog;
    
    @Override
    public boolean onJsAlert(final WebView webView, final String url, final String message, final JsResult jsResult) {
        final WeakReference<Dialog> dialog = this.dialog;
        if (dialog != null) {
            final Dialog dialog2 = dialog.get();
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
        this.dialog = new WeakReference<Dialog>((Dialog)new AlertDialog.Builder(webView.getContext()).setTitle(R.string.alert).setMessage(message).setPositiveButton(17039370, (dialogInterface, which) -> jsResult.confirm()).setCancelable(false).show());
        // Returning true tells the WebView the prompt is handled here, so the page waits until a
        // button calls confirm or cancel; setCancelable(false) stops back or outside taps from
        // leaving it unresolved.
        return true;
    }
    
    @Override
    public boolean onJsConfirm(final WebView webView, final String url, final String message, final JsResult jsResult) {
        final WeakReference<Dialog> dialog = this.dialog;
        if (dialog != null) {
            final Dialog dialog2 = dialog.get();
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
        this.dialog = new WeakReference<Dialog>((Dialog)new AlertDialog.Builder(webView.getContext()).setTitle(R.string.alert).setMessage(message).setPositiveButton(17039370, (dialogInterface, which) -> jsResult.confirm()).setNegativeButton(17039360, (dialogInterface, which) -> jsResult.cancel()).setCancelable(false).show());
        return true;
    }
}
