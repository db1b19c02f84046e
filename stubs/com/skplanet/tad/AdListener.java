// Stand-in for SK planet's T-ad SDK (com.skplanet.tad), which no registry serves: ad services are not rebuilt;
// see adnetwork.AdNetworks for what a load answers.
package com.skplanet.tad;

public interface AdListener {
    void onAdWillLoad();

    void onAdLoaded();

    void onAdFailed(AdRequest.ErrorCode errorCode);

    void onAdClicked();

    void onAdPresentScreen();

    void onAdDismissScreen();

    void onAdLeaveApplication();

    void onAdExpanded();

    void onAdExpandClosed();

    void onAdResized();

    void onAdResizeClosed();
}
