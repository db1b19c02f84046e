/*
 * On click, counts a native-ad click through the tracker stored at the index given at
 * construction, then launches the ad's click URL via IntentLauncher.
 */
package com.criteo.view;

import android.view.View;
import com.criteo.model.AdFormat;
import com.criteo.ads.IntentLauncher;

class IndexedImageClickListener implements View.OnClickListener {

    final NativeAdHolder holder;
    final int index;

    IndexedImageClickListener(NativeAdHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // A null entry skips tracking only; the launch below always runs.
        if (holder.trackers.get(index) != null) {
            holder.trackers.get(index).track(AdFormat.NATIVE);
        }
        IntentLauncher.launch(holder.context, holder.nativeAd.getClickUrl());
    }
}
