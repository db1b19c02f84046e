/*
 * attach configures a web view and returns a host that is also the view's WebChromeClient, so one
 * object receives both the page's full-screen requests and the screen's lifecycle calls. A
 * full-screen video view is added to the container, and both the container and its parent are made
 * visible. Hiding reverses this and tells the web view through the saved callback. Without a
 * container, every full-screen request is refused at once. Links go to BrowserLauncher.
 */
package com.zenderia.app.wv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebResourceRequest;

import com.zenderia.app.intro.BrowserLauncher;
import com.zenderia.app.util.ContextUtils;

import android.app.Activity;

/**
 * Sets up the app's web views: script on, the "DcJsCallback" bridge, links opened in the browser,
 * and for attach(webView, container) a video's full screen view shown in the container. The host
 * returned follows the screen's pause, resume, back press and destroy.
 */
public final class WebViewBinder {

    private WebViewBinder() {
    }

    /**
     * Both one-argument forms pass no container, so their views never go full screen.
     */
    public static AdHost attach(VideoEnabledWebView webView) {
        return attach(webView, null);
    }

    public static AdHost bind(VideoEnabledWebView webView) {
        return attach(webView, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static AdHost attach(VideoEnabledWebView webView, ViewGroup container) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Media may start playing without a tap on the page.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Registers the bridge once per view; later calls return the same instance.
        JsCallback.from(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // true means the link was handed out and the web view does not load it; false lets
                // the web view navigate by itself.
                return openLink(view, request.getUrl().toString());
            }
        });
        Host host = new Host(webView, container);
        webView.setWebChromeClient(host);
        return host;
    }

    /** Shows the page's HTML. */
    public static void load(WebView webView, String html) {
        // A null html shows an empty page.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    /** A page that runs an ad's script, sized to its content. */
    public static String buildScript(String script) {
        // The script is spliced in unchanged, and the body has no margin and centred content.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>body{margin:0;padding:0;text-align:center}</style></head><body>"
                + script + "</body></html>";
    }

    static boolean openLink(WebView view, String url) {
        Context context = ContextUtils.unwrap(view.getContext());
        // javascript: URLs, a null URL and a context that is not an Activity are all left to the
        // web view.
        if (url == null || !(context instanceof Activity) || url.startsWith("javascript:")) {
            return false;
        }
        BrowserLauncher.open((Activity) context, url);
        return true;
    }

    private static final class Host extends WebChromeClient implements AdHost {
        private final VideoEnabledWebView webView;
        private final ViewGroup container;
        private View videoView;
        private CustomViewCallback videoCallback;

        Host(VideoEnabledWebView webView, ViewGroup container) {
            this.webView = webView;
            this.container = container;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one video at a time: a second request, or any request when there is no
            // container, is refused at once by reporting the view as hidden.
            if (container == null || videoView != null) {
                callback.onCustomViewHidden();
                return;
            }
            videoView = view;
            videoCallback = callback;
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.setVisibility(View.VISIBLE);
            // The parent is shown and hidden as well, so a container inside a hidden wrapper still
            // appears.
            if (container.getParent() instanceof View) {
                ((View) container.getParent()).setVisibility(View.VISIBLE);
            }
            webView.setVideoFullscreen(true);
        }

        @Override
        public void onHideCustomView() {
            if (videoView == null) {
                return;
            }
            container.removeView(videoView);
            container.setVisibility(View.GONE);
            if (container.getParent() instanceof View) {
                ((View) container.getParent()).setVisibility(View.GONE);
            }
            videoView = null;
            webView.setVideoFullscreen(false);
            // Reports the end of full screen to the web view; the early return above makes a
            // second call do nothing.
            if (videoCallback != null) {
                videoCallback.onCustomViewHidden();
                videoCallback = null;
            }
        }

        @Override
        public void onPause() {
            webView.onPause();
        }

        @Override
        public void onResume() {
            webView.onResume();
        }

        @Override
        public void onDestroy() {
            // The order matters: full screen is left while the view still works, queued bridge
            // events are dropped so none reaches the mapper after destroy, and only then is the
            // view destroyed.
            onHideCustomView();
            JsCallback.from(webView).removeMessages();
            webView.destroy();
        }

        @Override
        public boolean onBackPressed() {
            // A full-screen video takes the back press and leaves full screen; otherwise the press
            // is left to the screen.
            if (videoView != null) {
                onHideCustomView();
                return true;
            }
            return false;
        }
    }
}
