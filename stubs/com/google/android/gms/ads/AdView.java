// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, its API before v20), which Maven
// Central doesn't serve: ad services are not rebuilt. See adnetwork.AdNetworks for what a load answers.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view; it follows its screen's pause, resume and destroy. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    /**
     * These are empty here; the SDK pauses and resumes the ad's processing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
