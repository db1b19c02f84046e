// Stand-in for the Adlib ad network's SDK (com.mocoplex.adlib), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers. The manager follows its
// screen's lifecycle; a container bound to it gets a banner (AdlibAdBanner) when the network fills.
package com.mocoplex.adlib;

import android.content.Context;

import com.mocoplex.adlib.platform.banner.AdlibAdBanner;

import adnetwork.AdNetworks;

public class AdlibManager {

    private final String key;
    private boolean destroyed;

    public AdlibManager() {
        this(null);
    }

    /**
     * The key is only stored; whether a banner comes rests on AdNetworks.request, not on this key.
     */
    public AdlibManager(String key) {
        this.key = key;
    }

    public void onCreate(Context context) {
        destroyed = false;
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onDestroy(Context context) {
        destroyed = true;
    }

    public void bindAdsContainer(AdlibAdViewContainer container) {
        boolean fill = AdNetworks.request("adlib", "banner");
        AdNetworks.answer(() -> {
            if (!fill || destroyed) {
                return;
            }
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i) instanceof AdlibAdBanner) {
                    return;
                }
            }
            container.addView(new AdlibAdBanner(container.getContext()));
        });
    }
}
