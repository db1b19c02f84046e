/*
 * Stores whether location collection is enabled as "1" or "0" through AdManager's putPref, passing
 * "Loaction" for both of its name arguments.
 */
package com.dorretec.android.view;

import app.ads.AdManager;

/**
 * 위치 수집 여부를 저장하기 위한 Task
 *
 */
class LocationLogTask implements Runnable {
    private final boolean enabled;
    final AdContainerView owner;

    LocationLogTask(AdContainerView owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        String location = enabled ? "1" : "0";
        AdManager.getInstance().putPref(owner.context, "Loaction", "Loaction", location);
    }
}
