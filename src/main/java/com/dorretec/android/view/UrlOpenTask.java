/*
 * Opens a clicked ad URL in a VIEW intent flagged NEW_TASK, on the thread AdClickTask starts. Any
 * exception while opening stops the ad and shows error -900 on the AdView.
 */
package com.dorretec.android.view;

import android.content.Intent;
import android.net.Uri;
import app.location.AdLog;

class UrlOpenTask implements Runnable {

    private final String url;
    final AdClickTask owner;

    UrlOpenTask(AdClickTask owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            AdLog.log("shouldOverrideUrlLoadingurl  :   " +url);
            // intent:, kakaolink: and market: URLs are started from the owner's context field,
            // others from getContext(); both paths use the same VIEW intent with NEW_TASK.
            if (url.startsWith("intent:") || url.startsWith("kakaolink:") || url.startsWith("market:")) {

                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.owner.owner.context.startActivity(intent);
            } else {
                owner.owner.owner.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            owner.owner.owner.adView.stopAd();
            owner.owner.owner.adView.showErrorMessage(-900);
        }
    }
}
