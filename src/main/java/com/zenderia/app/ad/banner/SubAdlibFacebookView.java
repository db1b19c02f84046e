/*
 * Feeds a banner into the mediation core and can also request a full-screen ad. Loading and
 * showing are split. query destroys any previous banner, builds a new one that is not yet attached
 * and starts its load. queryAd attaches the banner later. No timeout is posted here. The
 * interstitial's listener receives the interstitial object together with the handler.
 */
package com.zenderia.app.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.zenderia.app.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.mocoplex.adlib.SubAdlibAdViewCore;

/**
 * Adlib's sub-view for Facebook's banner: query loads it, and queryAd puts the loaded banner in the
 * view. loadInterstitial asks for Facebook's interstitial and reports it to the handler given
 * ("FACEBOOK").
 */
public class SubAdlibFacebookView extends SubAdlibAdViewCore {

    AdView adView;
    /**
     * Reset to false on every query; the code here never sets it back to true.
     */
    boolean loaded;

    public SubAdlibFacebookView(Context context) {
        this(context, null);
    }

    public SubAdlibFacebookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void loadInterstitial(Activity activity, Handler handler) {
        InterstitialAd interstitial = new InterstitialAd(activity, activity.getString(R.string.ad_facebook_interstitial));
        interstitial.setAdListener(new FacebookInterstitialListener(interstitial, handler));
        interstitial.loadAd();
    }

    @Override
    public void query() {
        loaded = false;
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(getContext(), getContext().getString(R.string.ad_facebook_banner), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new FacebookBannerAdListener(this));
        adView.loadAd();
    }

    /** Shows the loaded banner in this view. */
    void queryAd() {
        // The parent check makes repeated calls add the current banner only once.
        if (adView != null && adView.getParent() == null) {
            addView(adView);
        }
    }
}
