/*
 * An immutable record of one bridge call: the web view it came from, one of the three type codes,
 * and a value that is the image URL for image events and null for a plain click.
 */
package com.zenderia.app.wv;

import android.webkit.WebView;

/** What a page told the app through its script bridge (see JsCallback). */
public final class WebViewEvent {

    public static final int IMAGE_CLICK = 1;
    public static final int CLICK = 2;
    public static final int IMAGE_LONG_CLICK = 3;

    private final WebView webView;
    private final int type;
    private final String value;

    public WebViewEvent(WebView webView, int type, String value) {
        this.webView = webView;
        this.type = type;
        this.value = value;
    }

    public WebView getWebView() {
        return webView;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
