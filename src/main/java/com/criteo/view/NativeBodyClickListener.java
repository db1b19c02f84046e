/*
 * On click, counts a native-ad click through the tracker at the holder's current position, then
 * launches the ad's click URL via IntentLauncher.
 */
package com.criteo.view;

import android.view.View;
import com.criteo.model.AdFormat;
import com.criteo.ads.IntentLauncher;

class NativeBodyClickListener implements View.OnClickListener {

    final NativeAdHolder holder;

    NativeBodyClickListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View currentView) {
        // Reading position at click time follows the holder's latest position; a null tracker
        // skips tracking only.
        if (holder.trackers.get(holder.position) != null) {
            holder.trackers.get(holder.position).track(AdFormat.NATIVE);
        }
        IntentLauncher.launch(holder.context, holder.nativeAd.getClickUrl());
    }
}
