/*
 * Handles a URL the interstitial page tried to open. It marks the view clicked, sends the landing
 * request, broadcasts an ad click, then starts a UrlLoadTask thread to open the URL. It always
 * returns true.
 */
package com.dorretec.android.view;

import java.util.concurrent.Callable;

class UrlCallable implements Callable<Boolean> {
    final InterstitialWebViewClient client;
    private final String u;

    UrlCallable(final InterstitialWebViewClient client, final String u) {
        this.client = client;
        this.u = u;
    }

    @Override
    public Boolean call() {
        this.client.view.clicked = true;
        this.client.view.sendLandingRequest();
        // URLs containing "opt_bridge" still count as clicks and still send the landing request,
        // but skip the click broadcast.
        if (!this.u.contains("opt_bridge")) {
            this.client.view.sendAdClickBroadcast();
        }
        new Thread(new UrlLoadTask(this, this.u)).start();
        return true;
    }
}
