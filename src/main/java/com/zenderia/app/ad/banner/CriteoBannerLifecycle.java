/*
 * Relays host lifecycle calls to the WebView inside a Criteo banner, which is held by weak
 * reference. Each callback looks up the banner's first child and acts only if that child is a
 * WebView. onDestroy destroys that WebView, then drops the reference so later calls find nothing.
 */
package com.zenderia.app.ad.banner;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.criteo.view.CriteoBannerAd;

import com.zenderia.app.wv.AdHost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

public final class CriteoBannerLifecycle implements AdHost {
    @Nullable
    private WeakReference<CriteoBannerAd> viewRef;

    public CriteoBannerLifecycle(@NotNull final CriteoBannerAd view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Nullable
    private WebView getWebView() {
        final View view = this.viewRef != null ? this.viewRef.get() : null;
        final ViewGroup parent = view instanceof ViewGroup ? (ViewGroup) view : null;
        final View webView = parent != null && parent.getChildCount() > 0 ? parent.getChildAt(0) : null;

        return webView instanceof WebView ? (WebView) webView : null;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Already destroyed: returns early, so a second onDestroy does nothing.
        if (this.viewRef == null) {
            return;
        }

        try {
            final WebView webView = this.getWebView();
            if (webView != null) {
                webView.destroy();
            }
        } catch (final Exception e) {
            // ignored
        }

        if (this.viewRef != null) {
            this.viewRef.clear();
        }

        // After this, getWebView returns null and pause and resume become no-ops.
        this.viewRef = null;
    }

    @Override
    public void onPause() {
        try {
            final WebView webView = this.getWebView();
            if (webView != null) {
                webView.onPause();
            }
        } catch (final Exception e) {
            // ignored
        }
    }

    @Override
    public void onResume() {
        try {
            final WebView webView = this.getWebView();
            if (webView != null) {
                webView.onResume();
            }
        } catch (final Exception e) {
            // ignored
        }
    }
}
