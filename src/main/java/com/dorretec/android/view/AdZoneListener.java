/*
 * Last step of the zone chain started by AdZoneTask. It reaches the AdView through three owner
 * links, stores whether loading is allowed, and fetches ad data with the view's urlTag and this
 * zone. A load-status callback shows error -2000 on timeout and -200 otherwise.
 */
package com.dorretec.android.view;

import app.net.request.Request2;
import app.ads.AdManager;

/**
 * 광고 로딩 허용 상태 이후 처리 Task
 *
 */
class AdZoneListener implements AdManager.AdListener2 {
    private final String zone;
    final AdZoneResultListener owner;

    AdZoneListener(AdZoneResultListener owner, String zone) {
        this.owner = owner;
        this.zone = zone;
    }

    @Override
    public void onCheckResult(boolean loadAllowed) {
        owner.owner.owner.loadAllowed = loadAllowed;
        owner.owner.owner.fetchAdData(owner.owner.owner.urlTag, zone);
    }

    @Override
    public void onAdLoaded(Request2.Status status) {
        if (status == Request2.Status.TIMEOUT) {
            owner.owner.owner.showErrorMessage(-2000);
        } else {
            owner.owner.owner.showErrorMessage(-200);
        }
    }
}
