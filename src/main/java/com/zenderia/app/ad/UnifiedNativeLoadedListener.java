/*
 * Admob callback for a loaded unified native ad: it wraps the ad with NativeAdWrapperFactory and
 * passes the wrapper to the native Admob loader's load handler.
 */
package com.zenderia.app.ad;

import com.zenderia.app.ads.nativead.NativeAdWrapperFactory;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class UnifiedNativeLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final AdSequentials.NativeAdmob nativeAdmob;

    UnifiedNativeLoadedListener(AdSequentials.NativeAdmob nativeAdmob) {
        this.nativeAdmob = nativeAdmob;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        AdSequentials.NativeAdmob nativeAdmob = this.nativeAdmob;
        AdSequentials.NativeAdmob.callOnAdLoaded(nativeAdmob, NativeAdWrapperFactory.createWrapper(unifiedNativeAd));
    }
}
