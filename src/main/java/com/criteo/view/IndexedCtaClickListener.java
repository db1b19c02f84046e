/*
 * On click, records a native-ad click with the tracker at this listener's fixed index, then opens
 * the ad's info URL through IntentLauncher.
 */
package com.criteo.view;

import android.view.View;
import com.criteo.model.AdFormat;
import com.criteo.ads.IntentLauncher;

class IndexedCtaClickListener implements View.OnClickListener {

    final NativeAdHolder holder;
    final int index;

    IndexedCtaClickListener(NativeAdHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // With no tracker at that index, tracking is skipped but the info URL still opens.
        if (holder.trackers.get(index) != null) {
            holder.trackers.get(index).track(AdFormat.NATIVE);
        }
        IntentLauncher.launch(holder.context, holder.nativeAd.getInfoUrl());
    }
}
