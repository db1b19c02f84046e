/*
 * On click, records a native-ad click with the tracker at the holder's current position, then
 * opens the ad's click URL through IntentLauncher.
 */
package com.criteo.view;

import android.view.View;
import com.criteo.model.AdFormat;
import com.criteo.ads.IntentLauncher;

class NativeCtaClickListener implements View.OnClickListener {

    final NativeAdHolder holder;

    NativeCtaClickListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View currentView) {
        // The position is looked up at click time; without a tracker there, the URL still opens.
        if (holder.trackers.get(holder.position) != null) {
            holder.trackers.get(holder.position).track(AdFormat.NATIVE);
        }
        IntentLauncher.launch(holder.context, holder.nativeAd.getClickUrl());
    }
}
