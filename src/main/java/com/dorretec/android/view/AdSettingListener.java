/*
 * After the ad-id check, stores on the owner whether loading is allowed and runs the pending
 * Callable. A load-status callback becomes failure -2000 for a timeout and -200 otherwise.
 */
package com.dorretec.android.view;

import java.util.concurrent.Callable;
import app.net.request.Request2;
import app.ads.AdManager;

/**
 * 광고Id 설정 이후, 동작시킴
 *
 */
class AdSettingListener implements AdManager.AdListener2 {
    private final Callable callback;
    final AdContainerView owner;

    AdSettingListener(AdContainerView owner, Callable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onCheckResult(boolean loadAllowed) {
        try {
            owner.loadAllowed = loadAllowed;
            callback.call();
        } catch (Exception exception) {
            // If the Callable throws, loadAllowed is forced back to true whatever the check
            // returned.
            owner.loadAllowed = true;
            exception.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Request2.Status status) {
        if (status == Request2.Status.TIMEOUT) {
            owner.notifyAdFailure(-2000);
        } else {
            owner.notifyAdFailure(-200);
        }
    }
}
