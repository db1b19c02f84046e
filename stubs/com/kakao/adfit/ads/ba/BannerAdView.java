// Stand-in for Kakao AdFit's SDK (com.kakao.adfit.ads), which no registry serves: ad services are not rebuilt;
// see adnetwork.AdNetworks for what a load answers.
package com.kakao.adfit.ads.ba;

import android.content.Context;
import android.widget.FrameLayout;

import com.kakao.adfit.ads.AdListener;

import adnetwork.AdNetworks;

/** A banner: loadAd shows the placeholder and tells the listener, or tells it of the failure. */
public class BannerAdView extends FrameLayout {

    private AdListener listener;
    private String clientId;
    private int requestInterval = 60;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /** Seconds between refreshes; 0 stops them. */
    public void setRequestInterval(int seconds) {
        // The interval is only stored, so no refresh ever runs here, while the real view reloads
        // on this interval.
        this.requestInterval = seconds;
    }

    public void loadAd() {
        boolean fill = AdNetworks.request("adfit", "banner");
        AdNetworks.answer(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (fill) {
                removeAllViews();
                addView(AdNetworks.placeholder(getContext(), "AdFit"));
                listener.onAdLoaded();
            } else {
                listener.onAdFailed(AdNetworks.NO_FILL);
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
