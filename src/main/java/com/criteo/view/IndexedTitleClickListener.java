/*
 * On click, records a native-ad click with the tracker at the index set at construction, then
 * launches the ad's click URL via IntentLauncher.
 */
package com.criteo.view;

import android.view.View;
import com.criteo.model.AdFormat;
import com.criteo.ads.IntentLauncher;

class IndexedTitleClickListener implements View.OnClickListener {

    final NativeAdHolder holder;
    final int index;

    IndexedTitleClickListener(NativeAdHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // When no tracker is stored there, tracking is skipped and the URL still launches.
        if (holder.trackers.get(index) != null) {
            holder.trackers.get(index).track(AdFormat.NATIVE);
        }
        IntentLauncher.launch(holder.context, holder.nativeAd.getClickUrl());
    }
}
