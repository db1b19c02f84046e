package com.dorretec.android.view;

import sdk.ad.core.net.model.BannerAdData;

class AdRenderTask implements Runnable {
    private final BannerAdData adData;
    final AdView owner;

    AdRenderTask(AdView owner, BannerAdData adData) {
        this.owner = owner;
        this.adData = adData;
    }

    @Override
    public void run() {
        owner.cacheImage(adData.getImageUrl(), adData.getImageId().toString(), false);
        owner.handleErrorCode();
    }
}
