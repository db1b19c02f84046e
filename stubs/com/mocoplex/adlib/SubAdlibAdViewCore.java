// Stand-in for the Adlib ad network's SDK (com.mocoplex.adlib), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers. The base of a network's sub-view in Adlib's mediation: query asks the network for
// its ad, gotAd shows the sub-view and failed hides it.
package com.mocoplex.adlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class SubAdlibAdViewCore extends RelativeLayout {

    public SubAdlibAdViewCore(Context context) {
        super(context);
    }

    public SubAdlibAdViewCore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void query();

    public void gotAd() {
        setVisibility(View.VISIBLE);
    }

    public void failed() {
        setVisibility(View.GONE);
    }
}
