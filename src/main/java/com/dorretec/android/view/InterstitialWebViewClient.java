/*
 * WebView client for the InterstitialView. A page start arms a TimeoutCheckRunnable on the view's
 * timerHandler for responseTime ms and sets isLoading. A page finish calls checkLoadComplete, and
 * each resource load logs progress. Every navigation the page attempts is cancelled and handed to
 * UrlCallable through MainThreadRunner, which records the click and opens the URL outside the
 * WebView.
 */
package com.dorretec.android.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.location.AdLog;
import app.location.MainThreadRunner;

class InterstitialWebViewClient extends WebViewClient {
    final InterstitialView view;

    InterstitialWebViewClient(final InterstitialView view) {
        this.view = view;
    }

    @Override
    public void onLoadResource(final WebView webView, final String s) {
        super.onLoadResource(webView, s);
        AdLog.log("★ RESOURCE URL : " + s);
        AdLog.log("\n");
        final int progress = webView.getProgress();
        AdLog.log("★ " + this.view.pendingText + webView.getProgress() + "( % )");
        // pendingText grows by seven asterisks for each resource seen while progress is under 100,
        // so it works as a running counter in the log.
        if (progress < 100) {
            final InterstitialView view2 = this.view;
            view2.pendingText = String.valueOf(view2.pendingText) + "*******";
        }
        AdLog.log("\n");
    }

    @Override
    public void onPageFinished(final WebView webView, final String s) {
        this.view.checkLoadComplete();
        super.onPageFinished(webView, s);
    }

    @Override
    public void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        AdLog.log("onPageStarted : ");
        // Each page start stores a fresh TimeoutCheckRunnable in timeoutRunnable before posting
        // it.
        this.view.timeoutRunnable = new TimeoutCheckRunnable(this);
        this.view.isLoading = true;
        this.view.timerHandler.postDelayed(this.view.timeoutRunnable, this.view.responseTime);
        super.onPageStarted(webView, s, bitmap);
    }

    @Override
    public void onReceivedError(final WebView webView, final int i, final String s, final String from) {
        AdLog.log("errorCode : " + i);
        AdLog.log("description : " + s);
        // Errors are only logged; no failure state is set here.
        super.onReceivedError(webView, i, s, from);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        MainThreadRunner.post(new UrlCallable(this, s));
        // Returning true stops the WebView from loading the URL itself.
        return true;
    }
}
