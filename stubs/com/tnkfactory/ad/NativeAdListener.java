// Stand-in for the TNK ad network's SDK (com.tnkfactory.ad), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.tnkfactory.ad;

public interface NativeAdListener {
    void onFailure(int errCode);

    void onLoad(NativeAdItem adItem);

    void onClick();

    void onShow();
}
