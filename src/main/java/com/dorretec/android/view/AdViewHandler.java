/*
 * On any dispatched message, starts location updates through LocationHelper only when the owning
 * AdView's adLoaded flag is set, then continues normal dispatch.
 */
package com.dorretec.android.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import app.location.LocationHelper;

/**
 * adLoaded 상태이면 LocationHelper 를 호출하는 핸들러
 *
 */
@SuppressLint("HandlerLeak")
class AdViewHandler extends Handler {
    final AdView owner;

    AdViewHandler(AdView owner) {
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (owner.adLoaded) {
            LocationHelper.startUpdates(owner.context);
        }
        super.dispatchMessage(msg);
    }
}
