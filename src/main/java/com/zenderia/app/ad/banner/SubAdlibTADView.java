/*
 * Feeds a banner into the mediation core and can also request a full-screen ad. The banner is
 * created, given its client id and listener, and added once, on the first query. Each later query
 * only resets loaded, reloads the banner and posts a new timeout task. A fresh interstitial is
 * built on every loadInterstitial call, and its listener receives both the handler and that
 * interstitial.
 */
package com.zenderia.app.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.zenderia.app.R;
import com.mocoplex.adlib.SubAdlibAdViewCore;
import com.skplanet.tad.AdInterstitial;
import com.skplanet.tad.AdView;

/**
 * Adlib's sub-view for SK planet's T-ad banner: query loads it, and a load that has not answered in
 * 3 seconds counts as failed (TadTimeoutTask). loadInterstitial asks for T-ad's interstitial and
 * reports it to the handler given ("TAD").
 */
public class SubAdlibTADView extends SubAdlibAdViewCore {

    AdView adView;
    boolean loaded;

    /**
     * Bound to the main looper, so the timeout task runs on the UI thread whichever thread calls
     * query.
     */
    private final Handler timeout = new Handler(Looper.getMainLooper());

    public SubAdlibTADView(Context context) {
        this(context, null);
    }

    public SubAdlibTADView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void loadInterstitial(Activity activity, Handler handler) {
        AdInterstitial interstitial = new AdInterstitial(activity);
        interstitial.setClientId(activity.getString(R.string.ad_tad_interstitial));
        interstitial.setListener(new TadInterstitialListener(handler, interstitial));
        interstitial.loadAd();
    }

    @Override
    public void query() {
        loaded = false;
        if (adView == null) {
            adView = new AdView(getContext());
            adView.setClientId(getContext().getString(R.string.ad_tad_banner));
            adView.setListener(new TadBannerAdListener(this));
            addView(adView);
        }
        // The reused banner is loaded again on every query, including the first.
        adView.loadAd();
        timeout.postDelayed(new TadTimeoutTask(this), 3000L);
    }
}
