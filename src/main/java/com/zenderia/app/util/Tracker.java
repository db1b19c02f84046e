/*
 * Logs a screen's current gallery and position through Timber, but only while the owning screen is
 * resumed. The screen must forward onResume, onPause and onDestroy. track stores the latest
 * gallery and reports it at once when resumed; otherwise the next onResume reports it. onDestroy
 * also forgets the gallery, so a later resume reports nothing until track is called again.
 */
package com.zenderia.app.util;

import timber.log.Timber;

/**
 * Reports a screen's views of a gallery: the gallery shown is reported when it changes and each time
 * the screen comes back to the front, never while the screen is in the background.
 */
public final class Tracker {

    public enum Kind {
        LIST
    }

    private final Kind kind;
    private String galleryId;
    private int index;
    private boolean resumed;

    public Tracker(Kind kind) {
        this.kind = kind;
    }

    public void track(String galleryId, int index) {
        this.galleryId = galleryId;
        this.index = index;
        if (resumed) {
            report();
        }
    }

    public void onResume() {
        resumed = true;
        if (galleryId != null) {
            report();
        }
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        galleryId = null;
    }

    private void report() {
        Timber.i("view %s %s %d", kind, galleryId, index);
    }
}
