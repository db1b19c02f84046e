/*
 * Caches the ad item's image under its image name with the flag false, then lets the owning AdView
 * handle its error code.
 */
package com.dorretec.android.view;

import app.lib.core.net.model.AdItem;

class AdRenderTask implements Runnable {
    private final AdItem adData;
    final AdView owner;

    AdRenderTask(AdView owner, AdItem adData) {
        this.owner = owner;
        this.adData = adData;
    }

    @Override
    public void run() {
        owner.cacheImage(adData.getImageUrl(), adData.getImageName().toString(), false);
        owner.handleErrorCode();
    }
}
