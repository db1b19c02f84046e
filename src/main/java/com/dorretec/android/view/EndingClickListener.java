/*
 * Click listener for the loaded interstitial image; each click passes an OpenUrlCallable to
 * MainThreadRunner, which leads to opening the opt bridge URL.
 */
package com.dorretec.android.view;

import android.view.View;
import app.location.MainThreadRunner;

class EndingClickListener implements View.OnClickListener {
    final InterstitialBannerHandler owner;

    EndingClickListener(InterstitialBannerHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MainThreadRunner.execute(new OpenUrlCallable(this));
    }
}
