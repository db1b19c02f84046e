// Stand-in for the TNK ad network's SDK (com.tnkfactory.ad), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.tnkfactory.ad;

public interface TnkAdListener {
    void onLoad();

    void onFailure(int errCode);

    void onShow();

    void onClose(int type);
}
