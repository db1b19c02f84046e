/*
 * Ties one bridge object to each web view: from() stores it in a view tag and registers it under
 * NAME. Every script call wraps its arguments in a WebViewEvent and posts it to a main-thread
 * Handler, which passes it to PostReadItemMapper. Because all events go through that one Handler,
 * removeMessages can drop every pending event at once.
 */
package com.zenderia.app.wv;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.zenderia.app.R;
import com.zenderia.app.PostReadItemMapper;

/**
 * The script bridge of a page, named "DcJsCallback" in the page. Calls come on a binder thread;
 * each becomes a WebViewEvent handled on the main thread by the read screen that shows the page
 * (PostReadItemMapper, PostReadActivity.onItemChanged).
 * removeMessages drops the events not handled yet (before the page is replaced).
 */
public final class JsCallback {

    public static final String NAME = "DcJsCallback";

    private final WebView webView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private JsCallback(WebView webView) {
        this.webView = webView;
    }

    /** The bridge of the web view, made and added to it on first use. */
    public static JsCallback from(WebView webView) {
        // The tag makes this idempotent: the interface is added to a view only once, and every
        // caller gets the same Handler, which removeMessages relies on.
        Object tag = webView.getTag(R.id.read_js_callback);
        if (tag instanceof JsCallback) {
            return (JsCallback) tag;
        }
        JsCallback callback = new JsCallback(webView);
        webView.setTag(R.id.read_js_callback, callback);
        webView.addJavascriptInterface(callback, NAME);
        return callback;
    }

    public void removeMessages() {
        // A null token removes every callback and message this handler holds, so all queued events
        // are dropped, not just one kind.
        handler.removeCallbacksAndMessages(null);
    }

    /** An image of the page was tapped. */
    @JavascriptInterface
    public void onImageClick(String url) {
        post(new WebViewEvent(webView, WebViewEvent.IMAGE_CLICK, url));
    }

    /** An image of the page was held (its context menu): the image is saved. */
    @JavascriptInterface
    public void onImageLongClick(String url) {
        post(new WebViewEvent(webView, WebViewEvent.IMAGE_LONG_CLICK, url));
    }

    /** The page was tapped elsewhere. */
    @JavascriptInterface
    public void onClick() {
        post(new WebViewEvent(webView, WebViewEvent.CLICK, null));
    }

    private void post(WebViewEvent event) {
        // The event is built on the calling thread; only the hand-off to the mapper waits for the
        // main thread.
        handler.post(() -> PostReadItemMapper.INSTANCE.call(event));
    }
}
