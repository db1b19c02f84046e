/*
 * On click, records a native-ad click with the tracker at the holder's current position, then
 * opens the ad's click URL through IntentLauncher.
 */
package com.criteo.view;

import android.view.View;
import com.criteo.model.AdFormat;
import com.criteo.ads.IntentLauncher;

class NativeLogoClickListener implements View.OnClickListener {

    final NativeAdHolder holder;

    NativeLogoClickListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View currentView) {
        // The position is read at click time, and a missing tracker leaves the launch unaffected.
        if (holder.trackers.get(holder.position) != null) {
            holder.trackers.get(holder.position).track(AdFormat.NATIVE);
        }
        IntentLauncher.launch(holder.context, holder.nativeAd.getClickUrl());
    }
}
