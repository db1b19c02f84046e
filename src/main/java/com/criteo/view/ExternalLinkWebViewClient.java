/*
 * Routes a banner WebView's navigations: URLs starting with the ad's click URL load in place,
 * while any other URL opens in an external VIEW activity and counts as a banner click.
 */
package com.criteo.view;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.criteo.model.AdFormat;
import com.criteo.ads.ClickUrlResolver;

class ExternalLinkWebViewClient extends WebViewClient {

    final CriteoBannerAd ad;

    ExternalLinkWebViewClient(CriteoBannerAd ad) {
        this.ad = ad;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The click URL is resolved again and saved on the ad at each navigation, before the
        // prefix check uses it.
        ad.clickUrl = ClickUrlResolver.resolve(ad.context);
        // The ad's own URL stays in the WebView; anything else opens externally and counts as a click
        if ((url != null) && url.startsWith(ad.clickUrl)) {
            return false;
        } else {
            // NEW_TASK is required because the view's context need not be an Activity.
            view.getContext().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            );
            ad.tracker.track(AdFormat.BANNER);
            return true;
        }
    }
}
