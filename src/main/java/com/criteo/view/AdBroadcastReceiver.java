/*
 * Stops the banner ad when a broadcast arrives, then unregisters the receiver the ad holds, using
 * the ad's own context.
 */
package com.criteo.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AdBroadcastReceiver extends BroadcastReceiver {

    final CriteoBannerAd ad;

    AdBroadcastReceiver(CriteoBannerAd ad) {
        this.ad = ad;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ad.stop();
        ad.context.unregisterReceiver(ad.receiver);
    }
}
