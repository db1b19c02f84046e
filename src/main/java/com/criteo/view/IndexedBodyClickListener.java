/*
 * On click, records a native-ad click with the tracker at the index fixed at construction, then
 * opens the ad's click URL through IntentLauncher.
 */
package com.criteo.view;

import android.view.View;
import com.criteo.model.AdFormat;
import com.criteo.ads.IntentLauncher;

class IndexedBodyClickListener implements View.OnClickListener {

    final NativeAdHolder holder;
    final int index;

    IndexedBodyClickListener(NativeAdHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // A null tracker only skips tracking; the URL still opens.
        if (holder.trackers.get(index) != null) {
            holder.trackers.get(index).track(AdFormat.NATIVE);
        }
        IntentLauncher.launch(holder.context, holder.nativeAd.getClickUrl());
    }
}
