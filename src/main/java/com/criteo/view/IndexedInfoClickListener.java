/*
 * On click, records a native-ad click with the tracker at the index captured at construction, then
 * launches the ad's info URL via IntentLauncher.
 */
package com.criteo.view;

import android.view.View;
import com.criteo.model.AdFormat;
import com.criteo.ads.IntentLauncher;

class IndexedInfoClickListener implements View.OnClickListener {

    final NativeAdHolder holder;
    final int index;

    IndexedInfoClickListener(NativeAdHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // No tracker at this index means no tracking, but the info URL is still launched.
        if (holder.trackers.get(index) != null) {
            holder.trackers.get(index).track(AdFormat.NATIVE);
        }

        IntentLauncher.launch(holder.context, holder.nativeAd.getInfoUrl());
    }
}
