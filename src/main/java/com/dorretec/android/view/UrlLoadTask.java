/*
 * Opens the captured URL with a VIEW intent from the InterstitialView, then finishes that view.
 */
package com.dorretec.android.view;

import android.content.Intent;
import android.net.Uri;

import app.location.AdLog;

class UrlLoadTask implements Runnable {
    final UrlCallable callable;
    private final String val$u;

    UrlLoadTask(final UrlCallable callable, final String val$u) {
        this.callable = callable;
        this.val$u = val$u;
    }

    @Override
    public void run() {
        try {
            AdLog.log("shouldOverrideUrlLoading : url : " + this.val$u);
            // Both branches build the same VIEW intent with the same flag, so the check for the
            // three scheme prefixes only decides which line runs.
            if (this.val$u.startsWith("intent:") || this.val$u.startsWith("kakaolink:") || this.val$u.startsWith("market:")) {
                final Intent addFlags = new Intent("android.intent.action.VIEW", Uri.parse(this.val$u)).addFlags(268435456);
                this.callable.client.view.startActivity(addFlags);
            }
            else {
                final Intent data = new Intent("android.intent.action.VIEW", Uri.parse(this.val$u));
                data.addFlags(268435456);
                this.callable.client.view.startActivity(data);
            }
            this.callable.client.view.finish();
        }
        catch (Exception ex) {
            // If startActivity throws, for example when no activity handles the URL, finish is
            // skipped and clicked is reset. The view stays open and can take another click.
            this.callable.client.view.clicked = false;
            ex.printStackTrace();
        }
    }
}
