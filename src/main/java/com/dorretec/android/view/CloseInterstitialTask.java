/*
 * Handles an interstitial tap by marking the InterstitialView as clicked, sending the click
 * broadcast, calling onDspClick and finishing the screen, in that order. It always returns true.
 */
package com.dorretec.android.view;

import java.util.concurrent.Callable;

/**
 * 인터스태셜을 종료시키는 Task
 *
 */
class CloseInterstitialTask implements Callable<Boolean> {
    final InterstitialClickListener owner;

    CloseInterstitialTask(InterstitialClickListener owner) {
        this.owner = owner;
    }

    @Override
    public Boolean call() {
        owner.owner.owner.clicked = true;
        owner.owner.owner.sendAdClickBroadcast();
        owner.owner.owner.onDspClick();
        owner.owner.owner.finish();
        return true;
    }
}
