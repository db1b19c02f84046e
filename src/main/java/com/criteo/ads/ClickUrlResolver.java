/*
 * Appends "/banner" to RequestManager.adEndpoint(), the same URL CriteoBannerAd posts its banner
 * request to. The context is not used.
 */
package com.criteo.ads;

import android.content.Context;

import com.criteo.network.RequestManager;

/** The URL prefix of the banner's own pages: what a banner's WebView keeps; every other link is a click. */
public class ClickUrlResolver {

    public static String resolve(Context context) {
        return RequestManager.adEndpoint() + "/banner";
    }
}
