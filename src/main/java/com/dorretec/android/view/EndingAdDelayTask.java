/*
 * Carries an error code so it can be reported to the owning EndingAdView whenever this runnable is
 * run.
 */
package com.dorretec.android.view;

class EndingAdDelayTask implements Runnable {
    final EndingAdView owner;
    private final int errorCode;

    EndingAdDelayTask(EndingAdView owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        owner.reportError(errorCode);
    }
}
