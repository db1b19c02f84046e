// Stand-in for the TNK ad network's SDK (com.tnkfactory.ad), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.tnkfactory.ad;

/** The process-wide styles of the SDK's ads. */
public final class TnkStyle {
    public static final TnkAdInterstitialStyle AdInterstitial = new TnkAdInterstitialStyle();

    private TnkStyle() {
    }
}
