// Stand-in for the Criteo Publisher SDK's classes that the app reaches under their shortened names
// (com.criteo.view.r, com.criteo.b_2.b_3, com.criteo.model.AdFormat, com.criteo.view.CriteoBannerAd), which no
// registry serves: ad services are not rebuilt; see adnetwork.AdNetworks for what a load answers. The vendored
// com/criteo parts of the tree (issue 26) may take their place.
package com.criteo.view;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

/** A banner: its first child is the WebView that shows the ad. */
public class CriteoBannerAd extends FrameLayout {

    public CriteoBannerAd(Context context) {
        super(context);
        addView(new WebView(context));
    }
}
