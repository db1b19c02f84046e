// Stand-in for the TNK ad network's SDK (com.tnkfactory.ad), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.tnkfactory.ad;

/** How interstitials are shown. */
public class TnkAdInterstitialStyle {
    public boolean closeButtonAlignTop = true;
    public boolean useWindowMode = true;
}
