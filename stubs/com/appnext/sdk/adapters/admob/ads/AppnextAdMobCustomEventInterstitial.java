// Stand-in for Appnext's SDK and its AdMob mediation adapter, which no registry serves: ad services are not
// rebuilt. The adapter class, the key of its custom-event extras; the AdMob stand-in mediates to no adapter.
package com.appnext.sdk.adapters.admob.ads;

/**
 * Appnext's real class implements AdMob's CustomEventInterstitial and loads the ad.
 */
public class AppnextAdMobCustomEventInterstitial {
}
