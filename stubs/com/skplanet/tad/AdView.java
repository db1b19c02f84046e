// Stand-in for SK planet's T-ad SDK (com.skplanet.tad), which no registry serves: ad services are not rebuilt;
// see adnetwork.AdNetworks for what a load answers.
package com.skplanet.tad;

import android.content.Context;
import android.widget.FrameLayout;

import adnetwork.AdNetworks;

/** A banner: loadAd shows the placeholder and tells the listener, or tells it of the failure. */
public class AdView extends FrameLayout {

    private String clientId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fill = AdNetworks.request("tad", "banner");
        AdNetworks.answer(() -> {
            if (listener == null) {
                return;
            }
            if (fill) {
                addView(AdNetworks.placeholder(getContext(), "T-ad"));
                listener.onAdLoaded();
            } else {
                listener.onAdFailed(AdRequest.ErrorCode.NO_AD);
            }
        });
    }

    public void destroyAd() {
        listener = null;
        removeAllViews();
    }
}
