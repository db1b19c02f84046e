/*
 * Builder packs the URL and options into the intent, and onCreate reads them back to configure a
 * single WebView that fills the screen. Back steps through the page history before leaving, and
 * the WebView is destroyed with the activity.
 */
package com.zenderia.app.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenderia.app.base.ThemedActivity;

/**
 * The in-app browser: one WebView that keeps the links it follows, optionally as a desktop
 * browser (wide viewport and a given user agent).
 */
public class InAppBrowser extends ThemedActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_DESKTOP = "desktop";
    private static final String EXTRA_USER_AGENT = "userAgent";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on for every page, in desktop mode or not.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (intent.getBooleanExtra(EXTRA_DESKTOP, false)) {
            // Wide viewport plus overview mode lay the page out at desktop width, zoomed out to
            // fit the screen.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
        }
        String userAgent = intent.getStringExtra(EXTRA_USER_AGENT);
        // A missing extra comes back null and keeps the WebView's default user agent.
        if (userAgent != null) {
            settings.setUserAgentString(userAgent);
        }
        // With a client set, followed links load in this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(intent.getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's page and native resources when the activity ends.
        webView.destroy();
        super.onDestroy();
    }

    public static final class Builder {
        private final Activity activity;
        /**
         * False by default, so a Builder given no options opens the normal layout with the default
         * agent.
         */
        private boolean desktopMode;
        private String userAgent;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder desktopMode(boolean desktopMode) {
            this.desktopMode = desktopMode;
            return this;
        }

        public Builder userAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public void open(String url) {
            activity.startActivity(new Intent(activity, InAppBrowser.class)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_DESKTOP, desktopMode)
                    .putExtra(EXTRA_USER_AGENT, userAgent));
        }
    }
}
