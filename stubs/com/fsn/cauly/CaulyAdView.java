// Stand-in for the Cauly ad network's SDK (com.fsn.cauly), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.fsn.cauly;

import android.content.Context;
import android.widget.FrameLayout;

import adnetwork.AdNetworks;

/** A banner: it asks for its ad when it has its info and listener (setAdViewListener), answering that listener. */
public class CaulyAdView extends FrameLayout {

    private CaulyAdInfo adInfo;
    private CaulyAdViewListener listener;

    public CaulyAdView(Context context) {
        super(context);
    }

    public void setAdInfo(CaulyAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setAdViewListener(CaulyAdViewListener listener) {
        this.listener = listener;
        boolean fill = AdNetworks.request("cauly", "banner");
        AdNetworks.answer(() -> {
            if (this.listener == null) {
                return;
            }
            if (fill) {
                addView(AdNetworks.placeholder(getContext(), "Cauly"));
                this.listener.onReceiveAd(this, true);
            } else {
                this.listener.onFailedToReceiveAd(this, AdNetworks.NO_FILL, "No fill");
            }
        });
    }

    public void pause() {
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
