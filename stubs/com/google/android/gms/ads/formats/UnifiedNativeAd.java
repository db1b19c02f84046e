// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, its API before v20), which Maven
// Central doesn't serve: ad services are not rebuilt. See adnetwork.AdNetworks for what a load answers.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/** A loaded native ad: the placeholder's headline, body, call to action and a solid icon. */
public class UnifiedNativeAd extends NativeAd {

    /** Gets the native ads an AdLoader loads. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    private final String adUnitId;

    public UnifiedNativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * These are fixed texts here; the SDK returns the served ad's own headline, body and call to
     * action.
     */
    public String getHeadline() {
        return "AD · AdMob";
    }

    public String getBody() {
        return "A placeholder native ad (" + adUnitId + ")";
    }

    public String getCallToAction() {
        return "Open";
    }

    public NativeAd.Image getIcon() {
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.rgb(0x45, 0x6f, 0xa8));
            }

            @Override
            public Uri getUri() {
                return null;
            }
        };
    }

    /** The mediation adapter that served the ad; the stand-in serves its own. */
    public String getMediationAdapterClassName() {
        return null;
    }

    public void destroy() {
    }
}
