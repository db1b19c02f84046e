/*
 * Stores whether package collection is enabled as "1" or "0" through AdManager's putPref, passing
 * "Pakage" for both of its name arguments.
 */
package com.dorretec.android.view;

import app.ads.AdManager;

/**
 * 패키지 수집 여부를 저장하기 위한 Task
 *
 */
class PackageLogTask implements Runnable {
    private final boolean enabled;
    final AdContainerView owner;

    PackageLogTask(AdContainerView owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        String packageNeed = enabled ? "1" : "0";
        AdManager.getInstance().putPref(owner.context, "Pakage", "Pakage", packageNeed);
    }
}
