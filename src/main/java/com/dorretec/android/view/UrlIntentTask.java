/*
 * Opens the opt-bridge URL from ServerUrls with a VIEW intent started from the view context. It
 * reaches that context through ClickCallable, ClickListener and the EndingAdViewImageHandler.
 */
package com.dorretec.android.view;

import android.content.Intent;
import android.net.Uri;

import ad.request.ServerUrls;

class UrlIntentTask implements Runnable {
    final ClickCallable callable;

    UrlIntentTask(final ClickCallable callable) {
        this.callable = callable;
    }

    @Override
    public void run() {
        // No exception is caught, so a URL no activity can handle ends this thread with an
        // exception.
        final Intent data = new Intent("android.intent.action.VIEW", Uri.parse(ServerUrls.getOptBridgeUrl(this.callable.listener.this$0.view.context)));
        data.addFlags(268435456);
        this.callable.listener.this$0.view.context.startActivity(data);
    }
}
