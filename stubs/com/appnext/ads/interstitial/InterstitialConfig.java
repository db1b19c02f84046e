// Stand-in for Appnext's SDK and its AdMob mediation adapter, which no registry serves: ad services are not
// rebuilt. The interstitial's settings, handed to the adapter as a custom-event extra.
package com.appnext.ads.interstitial;

import java.io.Serializable;

public class InterstitialConfig implements Serializable {

    public boolean backButtonCanClose;
    private boolean mute;

    public void setMute(boolean mute) {
        // Only stored here; in Appnext's SDK this setting mutes the interstitial's video.
        this.mute = mute;
    }
}
