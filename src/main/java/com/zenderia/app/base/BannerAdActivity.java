/*
 * Base activity that, when a subclass opts in, builds an ad banner manager in onCreate and passes
 * pause, resume and destroy on to it, so the manager follows the activity lifecycle. Subclasses
 * override isBannerEnabled and getAdUnitId, and call attachAdView once their layout holds a
 * container. Without opting in, every later call does nothing because the manager stays null.
 */
package com.zenderia.app.base;

import android.os.Bundle;
import android.view.View;

import com.zenderia.app.ad.banner.AdlibManagerWrapper;
import com.zenderia.app.helper.text.StringUtils;
import com.mocoplex.adlib.AdlibAdViewContainer;
import com.mocoplex.adlib.AdlibManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public abstract class BannerAdActivity extends RealmActivity {

    /**
     * Null unless the banner was enabled at creation, and set back to null in onDestroy; every use
     * below checks for null first.
     */
    private AdlibManagerWrapper adBanner;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!this.isBannerEnabled()) {
            return;
        }

        final String adId = this.getAdUnitId();
        // Without an ad unit id the manager falls back to its default configuration
        this.adBanner = StringUtils.Companion.isEmpty(adId) ? new AdlibManagerWrapper(new AdlibManager()) :
                new AdlibManagerWrapper(new AdlibManager(adId));
        this.adBanner.create(this);
    }

    @Override
    protected void onPause() {
        if (this.adBanner != null) {
            this.adBanner.pause(this);
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (this.adBanner != null) {
            this.adBanner.destroy(this);
        }

        this.adBanner = null;

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (this.adBanner != null) {
            this.adBanner.resume(this);
        }

        super.onResume();
    }

    /**
     * Does nothing when called before onCreate, after onDestroy, or when the banner is disabled.
     */
    public final void attachAdView(@NotNull AdlibAdViewContainer container) {
        if (this.adBanner != null) {
            this.adBanner.bindContainer(container);
        }
    }

    /**
     * Off by default, so onCreate returns before any ad object is built.
     */
    protected boolean isBannerEnabled() {
        return false;
    }

    @Nullable
    protected String getAdUnitId() {
        return null;
    }

    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Lazily creates the map. A null result from findViewById is stored too, so an id missing from
     * the layout is treated as a miss and looked up again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View v = (View) this._$_findViewCache.get(i);
        if (v == null) {
            v = this.findViewById(i);
            this._$_findViewCache.put(i, v);
        }

        return v;
    }
}
