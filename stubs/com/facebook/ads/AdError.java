// Stand-in for Facebook Audience Network (com.facebook.ads). Maven Central serves
// com.facebook.android:audience-network-sdk (5.1.0), but it can't run here: its dependencies
// play-services-basement 11.0.4 and exoplayer-core r2.4.2 are not served, and it loads from Facebook's servers.
// Ad services are not rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.facebook.ads;

/** Why a load failed. */
public class AdError {

    public static final AdError NO_FILL = new AdError(1001, "No fill");

    /**
     * These have no getters here, unlike the SDK's getErrorCode and getErrorMessage.
     */
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
