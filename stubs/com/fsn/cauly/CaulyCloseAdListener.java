// Stand-in for the Cauly ad network's SDK (com.fsn.cauly), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.fsn.cauly;

public interface CaulyCloseAdListener {
    void onReceiveCloseAd(CaulyCloseAd ad, boolean isChargeableAd);

    void onFailedToReceiveCloseAd(CaulyCloseAd ad, int errorCode, String errorMsg);

    void onShowedCloseAd(CaulyCloseAd ad, boolean isChargeableAd);

    void onLeaveCloseAd(CaulyCloseAd ad);

    void onLeftClicked(CaulyCloseAd ad);

    void onRightClicked(CaulyCloseAd ad);
}
