/*
 * On click, sends the ad dismiss notice and then finishes the owning interstitial view, in that
 * order.
 */
package com.dorretec.android.view;

import android.view.View;

class EndingCloseListener implements View.OnClickListener {
    final InterstitialImageHandler2 owner;

    EndingCloseListener(InterstitialImageHandler2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.interstitialView.sendAdDismiss();
        owner.interstitialView.finish();
    }
}
