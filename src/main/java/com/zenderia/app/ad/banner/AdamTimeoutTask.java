/*
 * If no callback has set the owner's loaded flag, sets the owner's adView request interval to 0
 * and reports failure.
 */
package com.zenderia.app.ad.banner;

class AdamTimeoutTask implements Runnable {
    final SubAdlibAdamView owner;

    AdamTimeoutTask(SubAdlibAdamView view) {
        owner = view;
    }

    @Override
    public void run() {
        if (!owner.loaded) {
            if (owner.adView != null) {
                owner.adView.setRequestInterval(0);
            }

            owner.failed();
        }
    }
}
