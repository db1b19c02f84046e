package com.criteo.view;

/**
 * Periodic banner refresh run on ad.handler; each run reposts itself after delayMillis.
 */
class AdRefreshTask implements Runnable {
    final CriteoBannerAd ad;
    final int delayMillis;

    AdRefreshTask(CriteoBannerAd ad, int delayMillis) {
        this.ad = ad;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        // Only refresh while the host app is in the foreground, but keep rescheduling either way
        if (ad.isAppInForeground(ad.context, ad.context.getPackageName())) {
            ad.refresh();
        }
        ad.handler.postDelayed(this, delayMillis);
    }
}
