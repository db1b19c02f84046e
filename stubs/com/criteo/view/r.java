// Stand-in for the Criteo Publisher SDK's classes that the app reaches under their shortened names
// (com.criteo.view.r, com.criteo.b_2.b_3, com.criteo.model.AdFormat, com.criteo.view.CriteoBannerAd), which no
// registry serves: ad services are not rebuilt; see adnetwork.AdNetworks for what a load answers. The vendored
// com/criteo parts of the tree (issue 26) may take their place.
package com.criteo.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.criteo.b_2.b_3;
import com.criteo.model.AdFormat;

import adnetwork.AdNetworks;

/** A native ad view for a zone: c() loads it, showing the placeholder, and tells the listener. */
public class r extends FrameLayout {

    private final int zoneId;
    private final b_3 listener;

    public r(Context context, int zoneId, b_3 listener) {
        super(context);
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void c() {
        boolean fill = AdNetworks.request("criteo", "native");
        AdNetworks.answer(() -> {
            if (fill) {
                addView(AdNetworks.placeholder(getContext(), "Criteo"));
                listener.c(AdFormat.NATIVE);
            } else {
                listener.b(AdFormat.NATIVE);
            }
        });
    }
}
