/*
 * Starts the zone request chain for an AdView whose slideEnabled flag is set. It picks the server
 * URL by media type, then fetches the ad id, whose callback continues through AdZoneResultListener
 * and AdZoneListener. Without network it shows error -100 and removes the pending refresh
 * runnable.
 */
package com.dorretec.android.view;

import android.os.Handler;
import app.location.IdGenerator;
import ad.request.ServerUrls;
import app.ads.AdManager;

/**
 * AdZone 확보를 위한 Task
 *
 */
class AdZoneTask implements Runnable {
    private final String zone;
    final AdView owner;

    AdZoneTask(AdView owner, String zone) {
        this.owner = owner;
        this.zone = zone;

    }

    @Override
    public void run() {
        if (owner.slideEnabled) {
            if (IdGenerator.isNetworkAvailable(owner.context)) {
                // Media type 1 uses getSdkUrl; every other value uses getMansdkUrl.
                if (owner.mediaType == 1) {
                    owner.urlTag = ServerUrls.getInstance().getSdkUrl(owner.context);
                } else {
                    owner.urlTag = ServerUrls.getInstance().getMansdkUrl(owner.context);
                }
                AdManager.getInstance().fetchAdIdWithListener(new Handler(), owner.getContext(), new AdZoneResultListener(this, zone));
            } else {
                owner.showErrorMessage(-100);
                if (owner.refreshHandler != null) {
                    owner.refreshHandler.removeCallbacks(owner.runnable);
                }
            }
        }
    }
}
