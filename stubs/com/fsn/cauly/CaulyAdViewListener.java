// Stand-in for the Cauly ad network's SDK (com.fsn.cauly), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.fsn.cauly;

public interface CaulyAdViewListener {
    void onReceiveAd(CaulyAdView adView, boolean isChargeableAd);

    void onFailedToReceiveAd(CaulyAdView adView, int errorCode, String errorMsg);

    void onShowLandingScreen(CaulyAdView adView);

    void onCloseLandingScreen(CaulyAdView adView);
}
