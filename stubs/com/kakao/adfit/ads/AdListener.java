// Stand-in for Kakao AdFit's SDK (com.kakao.adfit.ads), which no registry serves: ad services are not rebuilt;
// see adnetwork.AdNetworks for what a load answers.
package com.kakao.adfit.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdClicked();
}
