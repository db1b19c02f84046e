/*
 * Click listener on the interstitial background image; each tap hands a CloseInterstitialTask to
 * MainThreadRunner, which records the click and closes the interstitial.
 */
package com.dorretec.android.view;

import android.view.View;
import app.location.MainThreadRunner;

/**
 * 인터스티셜 클릭 핸들러
 *
 */
class InterstitialClickListener implements View.OnClickListener {
    final InterstitialImageHandler owner;

    InterstitialClickListener(InterstitialImageHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MainThreadRunner.execute(new CloseInterstitialTask(this));
    }
}
