/*
 * Creates its own web view, lets WebViewBinder set it up with no full-screen container, makes it
 * the parent's only child and then loads the given string as HTML. Lifecycle calls are passed to
 * the binder's host.
 */
package com.zenderia.app.wv;

import android.view.ViewGroup;

/**
 * An ad given as a script page (see WebViewBinder.buildScript): a web view added to the parent,
 * showing the page; destroy takes it out again.
 */
public final class ScriptAdHost implements AdHost {

    private final ViewGroup parent;
    private final VideoEnabledWebView webView;
    private final AdHost host;

    public ScriptAdHost(ViewGroup parent, String script) {
        this.parent = parent;
        this.webView = new VideoEnabledWebView(parent.getContext());
        this.host = WebViewBinder.bind(webView);
        // Anything the parent held before is removed, so the parent shows only this ad.
        parent.removeAllViews();
        parent.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WebViewBinder.load(webView, script);
    }

    @Override
    public void onPause() {
        host.onPause();
    }

    @Override
    public void onResume() {
        host.onResume();
    }

    @Override
    public void onDestroy() {
        // Removed from the parent before the host destroys it, so the layout never holds a
        // destroyed web view.
        parent.removeView(webView);
        host.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return host.onBackPressed();
    }
}
