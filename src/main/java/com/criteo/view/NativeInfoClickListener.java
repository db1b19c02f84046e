/*
 * On click, counts a native-ad click through the tracker at the holder's current position, then
 * launches the ad's info URL via IntentLauncher.
 */
package com.criteo.view;

import android.view.View;
import com.criteo.model.AdFormat;
import com.criteo.ads.IntentLauncher;

class NativeInfoClickListener implements View.OnClickListener {

    final NativeAdHolder holder;

    NativeInfoClickListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View currentView) {
        // The position is taken from the holder when clicked; a null tracker skips tracking only.
        if (holder.trackers.get(holder.position) != null) {
            holder.trackers.get(holder.position).track(AdFormat.NATIVE);
        }
        IntentLauncher.launch(holder.context, holder.nativeAd.getInfoUrl());
    }
}
