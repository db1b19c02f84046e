/*
 * Looks up the opt bridge URL with the application context and opens it in a VIEW intent flagged
 * NEW_TASK. The intent is started from the InterstitialView four owner links up.
 */
package com.dorretec.android.view;

import android.content.Intent;
import android.net.Uri;
import ad.request.ServerUrls;

class OpenUrlTask implements Runnable {

    final OpenUrlCallable owner;

    OpenUrlTask(OpenUrlCallable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(ServerUrls.getOptBridgeUrl(owner.owner.owner.owner.getApplicationContext())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.owner.owner.owner.startActivity(intent);
    }
}
