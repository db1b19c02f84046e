/*
 * On click, counts a native-ad click through the tracker at this listener's fixed index, then
 * opens the ad's click URL through IntentLauncher.
 */
package com.criteo.view;

import android.view.View;
import com.criteo.model.AdFormat;
import com.criteo.ads.IntentLauncher;

class IndexedLogoClickListener implements View.OnClickListener {

    final NativeAdHolder holder;
    final int index;

    IndexedLogoClickListener(NativeAdHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // A missing tracker skips tracking only; the click URL still opens.
        if (holder.trackers.get(index) != null) {
            holder.trackers.get(index).track(AdFormat.NATIVE);
        }
        IntentLauncher.launch(holder.context, holder.nativeAd.getClickUrl());
    }
}
