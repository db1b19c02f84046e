/*
 * Admob SDK listener that keeps the native Admob loader's loading flag and last load time up to
 * date and passes load failures on as a failure report.
 */
package com.zenderia.app.ad;

import com.google.android.gms.ads.AdListener;

public final class AdmobListener extends AdListener {
    final AdSequentials.NativeAdmob nativeAdmob;

    AdmobListener(AdSequentials.NativeAdmob nativeAdmob) {
        this.nativeAdmob = nativeAdmob;
    }

    @Override
    public void onAdLoaded() {
        AdSequentials.NativeAdmob.setLoading(this.nativeAdmob, false);
        AdSequentials.NativeAdmob.setLastLoadTime(this.nativeAdmob, System.currentTimeMillis());
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // Cleared before the destroyed check, so the flag resets even for a destroyed loader.
        AdSequentials.NativeAdmob.setLoading(this.nativeAdmob, false);
        if (AdSequentials.NativeAdmob.isDestroyed(this.nativeAdmob)) {
            return;
        }
        this.nativeAdmob.notifyFailed("Admob ads failed: " + i);
    }
}
