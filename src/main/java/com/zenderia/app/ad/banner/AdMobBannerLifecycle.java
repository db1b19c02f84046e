/*
 * Connects an AdMob AdView to the AdHost lifecycle callbacks so host code can pause, resume and
 * destroy the banner. The view is held only through a weak reference, so each callback first
 * checks that the reference exists and that the view has not been collected. onDestroy tears the
 * view down and drops the reference, after which pause and resume do nothing. Exceptions thrown by
 * the SDK are swallowed.
 */
package com.zenderia.app.ad.banner;

import com.google.android.gms.ads.AdView;

import com.zenderia.app.wv.AdHost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

public final class AdMobBannerLifecycle implements AdHost {
    /**
     * Weak, so this object does not keep the view alive; it is null only after onDestroy.
     */
    @Nullable
    private WeakReference<AdView> viewRef;

    public AdMobBannerLifecycle(@NotNull final AdView view) {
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
                final AdView adView = this.viewRef.get();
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

        // With the field null, later pause, resume and destroy calls skip the view entirely.
        this.viewRef = null;
    }

    @Override
    public void onPause() {
        try {
            if (this.viewRef != null) {
                final AdView adView = this.viewRef.get();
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
                final AdView adView = this.viewRef.get();
                if (adView != null) {
                    adView.resume();
                }
            }
        } catch (final Exception e) {
            // ignored
        }
    }
}
