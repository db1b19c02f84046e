/*
 * If the owner has not loaded, removes the owner's TAD view, destroys it and nulls the field
 * before reporting failure.
 */
package com.zenderia.app.ad.banner;

class TadTimeoutTask implements Runnable {
    final SubAdlibTADView owner;

    TadTimeoutTask(SubAdlibTADView view) {
        owner = view;
    }

    @Override
    public void run() {
        if (!owner.loaded) {
            if (owner.adView != null) {
                owner.removeView(owner.adView);
                owner.adView.destroyAd();
                owner.adView = null;
            }

            owner.failed();
        }
    }
}
