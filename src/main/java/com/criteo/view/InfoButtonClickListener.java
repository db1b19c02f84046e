/*
 * On click, records a native-ad click with the tracker at the holder's current position, then
 * opens the ad's info URL through IntentLauncher.
 */
package com.criteo.view;

import android.view.View;
import com.criteo.model.AdFormat;
import com.criteo.ads.IntentLauncher;

class InfoButtonClickListener implements View.OnClickListener {

    final NativeAdHolder holder;

    InfoButtonClickListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read from the holder on each click, not captured at construction.
        if (holder.trackers.get(holder.position) != null) {
            holder.trackers.get(holder.position).track(AdFormat.NATIVE);
        }
        IntentLauncher.launch(holder.context, holder.nativeAd.getInfoUrl());
    }
}
