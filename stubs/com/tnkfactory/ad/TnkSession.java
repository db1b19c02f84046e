// Stand-in for the TNK ad network's SDK (com.tnkfactory.ad), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;

import adnetwork.AdNetworks;

/** The SDK's entry: native ads and the interstitial, each answered to the listener given. */
public final class TnkSession {

    private TnkSession() {
    }

    public static NativeAdItem prepareNativeAd(Context context, String logicId, int style, NativeAdListener listener) {
        NativeAdItem item = new NativeAdItem(listener);
        boolean fill = AdNetworks.request("tnk", "native");
        AdNetworks.answer(() -> {
            NativeAdListener current = item.getListener();
            if (current == null) {
                return;
            }
            if (fill) {
                current.onLoad(item);
            } else {
                current.onFailure(AdNetworks.NO_FILL);
            }
        });
        return item;
    }

    public static void prepareInterstitialAd(Activity activity, String logicId, TnkAdListener listener) {
        boolean fill = AdNetworks.request("tnk", "interstitial");
        AdNetworks.answer(() -> {
            if (fill) {
                listener.onLoad();
            } else {
                listener.onFailure(AdNetworks.NO_FILL);
            }
        });
    }

    public static void showInterstitialAd(Activity activity, String logicId, TnkAdListener listener) {
        AdNetworks.answer(listener::onShow);
    }
}
