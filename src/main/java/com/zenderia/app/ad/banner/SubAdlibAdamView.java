/*
 * Feeds one banner into the mediation core. The banner view is created, given its id and listener,
 * and added only on the first query; after that it is reused. Each query resets loaded to false,
 * starts a load and posts a timeout task on the main looper. The listener and the timeout task
 * both receive this view.
 */
package com.zenderia.app.ad.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.zenderia.app.R;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.mocoplex.adlib.SubAdlibAdViewCore;

/**
 * Adlib's sub-view for Kakao's banner (Adam, now AdFit): query loads it, and a load that has not
 * answered in 3 seconds counts as failed (AdamTimeoutTask).
 */
public class SubAdlibAdamView extends SubAdlibAdViewCore {

    BannerAdView adView;
    boolean loaded;

    private final Handler timeout = new Handler(Looper.getMainLooper());

    public SubAdlibAdamView(Context context) {
        this(context, null);
    }

    public SubAdlibAdamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void query() {
        loaded = false;
        if (adView == null) {
            adView = new BannerAdView(getContext());
            adView.setClientId(getContext().getString(R.string.ad_adam_banner));
            adView.setAdListener(new AdamAdListener(this));
            addView(adView);
        }
        adView.loadAd();
        // A new timeout task is posted for every query, 3000 ms after the load starts.
        timeout.postDelayed(new AdamTimeoutTask(this), 3000L);
    }
}
