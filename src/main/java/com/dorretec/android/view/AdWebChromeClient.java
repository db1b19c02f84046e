/*
 * Chrome client for the web ad layout that owns it; progress updates are forwarded unchanged to
 * the default WebChromeClient behaviour.
 */
package com.dorretec.android.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 광고 웹뷰를 위한 WebChromeClient 재정의.
 *
 */
class AdWebChromeClient extends WebChromeClient {

    final AdView.WebAdLayout owner;

    AdWebChromeClient(AdView.WebAdLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
