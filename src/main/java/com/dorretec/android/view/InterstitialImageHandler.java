/*
 * Runs when the interstitial image is ready. It fires whichever SSP and DSP impression calls are
 * set, shows the view's bitmap as the background and switches content state to 0. It then sends
 * the chargeable broadcast and makes the background clickable.
 */
package com.dorretec.android.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

/**
 * Interstitial 이미지 로딩 후, 호출되는 Handler
 *
 */
@SuppressLint("HandlerLeak")
class InterstitialImageHandler extends Handler {
    final InterstitialView owner;

    InterstitialImageHandler(InterstitialView owner) {
        this.owner = owner;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void dispatchMessage(Message msg) {
        Message message = new Message();
        // Each impression call is skipped when its URL is null or empty; the obj string marks
        // which one is being sent.
        if (owner.sspImp != null && !"".equals(owner.sspImp)) {
            message.obj = "Ssp_imp";
            owner.sendApi(owner.sspImp, message);
        }
        if (owner.dspImp != null && !"".equals(owner.dspImp)) {
            message.obj = "Dsp_imp";
            owner.sendApi(owner.dspImp, message);
        }

        owner.backgroundImage.setImageDrawable(new BitmapDrawable(owner.getResources(), owner.bitmap));
        owner.setContentState(0);
        owner.sendChargeableBroadcast();
        owner.backgroundImage.setOnClickListener(new InterstitialClickListener(this));
    }
}
