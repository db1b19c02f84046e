/*
 * Click handler that holds the EndingAdViewImageHandler whose view context is later used to open
 * the opt-bridge URL. Each click posts a ClickCallable through MainThreadRunner, which starts a
 * UrlIntentTask thread.
 */
package com.dorretec.android.view;

import android.view.View;

import app.location.MainThreadRunner;

class ClickListener implements View.OnClickListener {
    final EndingAdViewImageHandler this$0;

    ClickListener(final EndingAdViewImageHandler this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View view) {
        MainThreadRunner.post(new ClickCallable(this));
    }
}
