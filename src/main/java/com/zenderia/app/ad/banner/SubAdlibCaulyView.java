/*
 * Feeds a banner into the mediation core and can also request a full-screen ad. Unlike the views
 * that reuse their banner, each query destroys and removes the previous banner, builds a fresh one
 * and posts a timeout task. The view is its own listener. Any answer, received or failed, sets
 * loaded to true before it reports to the core through gotAd or failed. The interstitial path
 * stores its handler in a static field that all instances share.
 */
package com.zenderia.app.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.zenderia.app.R;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyAdView;
import com.fsn.cauly.CaulyAdViewListener;
import com.fsn.cauly.CaulyInterstitialAd;
import com.mocoplex.adlib.SubAdlibAdViewCore;

/**
 * Adlib's sub-view for Cauly's banner: query loads it, and a load that has not answered in 3 seconds
 * counts as failed (CaulyTimeoutTask). loadInterstitial asks for Cauly's interstitial and reports it
 * to the handler given ("CAULY": 1 received, -1 failed, 8527 closed).
 */
public class SubAdlibCaulyView extends SubAdlibAdViewCore implements CaulyAdViewListener {

    /**
     * Process-wide, so each loadInterstitial call replaces the handler stored by the call before
     * it.
     */
    static Handler handler;

    CaulyAdView caulyView;
    boolean loaded;

    private final Handler timeout = new Handler(Looper.getMainLooper());

    public SubAdlibCaulyView(Context context) {
        this(context, null);
    }

    public SubAdlibCaulyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void loadInterstitial(Activity activity, Handler h) {
        handler = h;
        CaulyInterstitialAd interstitial = new CaulyInterstitialAd();
        interstitial.setAdInfo(new CaulyAdInfoBuilder(activity.getString(R.string.ad_cauly_interstitial)).build());
        interstitial.setInterstialAdListener(new CaulyInterstitialListener());
        interstitial.requestInterstitialAd(activity);
    }

    @Override
    public void query() {
        loaded = false;
        // The old banner is destroyed and taken out first, so the view holds at most one banner at
        // a time.
        if (caulyView != null) {
            caulyView.destroy();
            removeView(caulyView);
        }
        caulyView = new CaulyAdView(getContext());
        caulyView.setAdInfo(new CaulyAdInfoBuilder(getContext().getString(R.string.ad_cauly_banner)).build());
        addView(caulyView);
        caulyView.setAdViewListener(this);
        timeout.postDelayed(new CaulyTimeoutTask(this), 3000L);
    }

    @Override
    public void onReceiveAd(CaulyAdView adView, boolean isChargeableAd) {
        // Set before gotAd, so the timeout task, which receives this view, can find that an answer
        // already came.
        loaded = true;
        gotAd();
    }

    @Override
    public void onFailedToReceiveAd(CaulyAdView adView, int errorCode, String errorMsg) {
        // A failure also sets loaded, so the flag records that an answer arrived, not that an ad
        // is showing.
        loaded = true;
        failed();
    }

    @Override
    public void onShowLandingScreen(CaulyAdView adView) {
    }

    @Override
    public void onCloseLandingScreen(CaulyAdView adView) {
    }
}
