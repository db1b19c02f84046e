/*
 * Once an ad id arrives, asks AdManager to request an ad for the AdView's publisher, media and
 * section codes, media type and this zone. AdZoneListener receives the outcome.
 */
package com.dorretec.android.view;

import app.ads.AdManager;

/**
 * AdZone을 확보한 이후 처리할 Task
 *
 */
class AdZoneResultListener implements AdManager.AdIdCallback {
    private final String zone;
    final AdZoneTask owner;

    AdZoneResultListener(AdZoneTask owner, String zone) {
        this.owner = owner;
        this.zone = zone;
    }

    @Override
    public void onAdIdReceived(String adId) {
        AdManager.getInstance().requestAd(owner.owner.context, owner.owner.publisherCode, owner.owner.mediaCode, owner.owner.sectionCode, owner.owner
                .mediaType, zone, new AdZoneListener(this, zone));
    }

}
