/*
 * Runs an ending-ad click. With a network available it notifies the view, plays the click sound
 * and handles the click. It returns true whether or not the network check passed.
 */
package com.dorretec.android.view;

import app.location.IdGenerator;

import java.util.concurrent.Callable;

class EndingAdClickTask implements Callable<Boolean> {

    final EndingAdView view;

    EndingAdClickTask(EndingAdView endingAdView) {
        this.view = endingAdView;
    }

    @Override
    public Boolean call() {
        if (IdGenerator.isNetworkAvailable(this.view.context)) {
            this.view.notifyAdShown();
            this.view.playSoundEffect(0);
            this.view.handleClick();
        }

        return true;
    }
}
