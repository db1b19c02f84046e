/*
 * Drives an AdFit BannerAdView through the AdHost lifecycle by weak reference. Pause and resume
 * forward to the view while it still exists. Destroy calls destroy on the view, clears the
 * reference and nulls the field, after which each callback does nothing. SDK exceptions are
 * swallowed.
 */
package com.zenderia.app.ad.banner;

import com.kakao.adfit.ads.ba.BannerAdView;

import com.zenderia.app.wv.AdHost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

public final class KakaoBannerLifecycle implements AdHost {
    /**
     * Weak, so this object does not keep the banner alive; it is null after onDestroy.
     */
    @Nullable
    private WeakReference<BannerAdView> viewRef;

    public KakaoBannerLifecycle(@NotNull final BannerAdView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, leaving the back press unhandled.
        return false;
    }

    @Override
    public void onDestroy() {
        try {
            if (this.viewRef != null) {
                final BannerAdView adView = this.viewRef.get();
                if (adView != null) {
                    adView.destroy();
                }
            }
        } catch (final Exception e) {
            // ignored
        }

        if (this.viewRef != null) {
            this.viewRef.clear();
        }

        // Nulling the field makes a second onDestroy skip both the view and the clear.
        this.viewRef = null;
    }

    @Override
    public void onPause() {
        try {
            if (this.viewRef != null) {
                final BannerAdView adView = this.viewRef.get();
                if (adView != null) {
                    adView.pause();
                }
            }
        } catch (final Exception e) {
            // ignored
        }
    }

    @Override
    public void onResume() {
        try {
            if (this.viewRef != null) {
                final BannerAdView adView = this.viewRef.get();
                if (adView != null) {
                    adView.resume();
                }
            }
        } catch (final Exception e) {
            // ignored
        }
    }
}
