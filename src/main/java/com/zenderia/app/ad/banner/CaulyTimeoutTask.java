/*
 * If the owner's loaded flag is still false when this runs, pauses the owner's caulyView if
 * present and reports failure.
 */
package com.zenderia.app.ad.banner;

class CaulyTimeoutTask implements Runnable {
    final SubAdlibCaulyView owner;

    CaulyTimeoutTask(SubAdlibCaulyView view) {
        owner = view;
    }

    @Override
    public void run() {
        if (!owner.loaded) {
            if (owner.caulyView != null) {
                owner.caulyView.pause();
            }

            owner.failed();
        }
    }
}
