// Stand-in for the Adlib ad network's SDK (com.mocoplex.adlib), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers. A served banner: the placeholder.
package com.mocoplex.adlib.platform.banner;

import android.content.Context;
import android.widget.FrameLayout;

import adnetwork.AdNetworks;

public class AdlibAdBanner extends FrameLayout {
    public AdlibAdBanner(Context context) {
        super(context);
        addView(AdNetworks.placeholder(context, "Adlib"));
    }
}
