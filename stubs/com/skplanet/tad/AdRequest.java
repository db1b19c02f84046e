// Stand-in for SK planet's T-ad SDK (com.skplanet.tad), which no registry serves: ad services are not rebuilt;
// see adnetwork.AdNetworks for what a load answers.
package com.skplanet.tad;

public final class AdRequest {

    /** Why a load failed. */
    public enum ErrorCode {
        NO_AD, NETWORK_ERROR, INTERNAL_ERROR
    }

    private AdRequest() {
    }
}
