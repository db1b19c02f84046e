// Stand-in for Facebook Audience Network (com.facebook.ads). Maven Central serves
// com.facebook.android:audience-network-sdk (5.1.0), but it can't run here: its dependencies
// play-services-basement 11.0.4 and exoplayer-core r2.4.2 are not served, and it loads from Facebook's servers.
// Ad services are not rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adnetwork.AdNetworks;

/** A banner: loadAd shows the placeholder and tells the listener, or tells it of the no-fill. */
public class AdView extends FrameLayout implements Ad {

    private AdListener listener;

    /**
     * The placement id and size are ignored here, while the SDK's AdView requests that placement
     * at that size.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        // Fill is decided locally by AdNetworks, not by Facebook's servers.
        boolean fill = AdNetworks.request("facebook", "banner");
        AdNetworks.answer(() -> {
            if (listener == null) {
                return;
            }
            if (fill) {
                removeAllViews();
                addView(AdNetworks.placeholder(getContext(), "Facebook"));
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    @Override
    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
