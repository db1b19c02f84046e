// Stand-in for the Adlib ad network's SDK (com.mocoplex.adlib), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers. The view its banners are shown in.
package com.mocoplex.adlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdlibAdViewContainer extends FrameLayout {
    public AdlibAdViewContainer(Context context) {
        super(context);
    }

    public AdlibAdViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
