/*
 * Holds the tracking URL and the listener captured when a banner answer arrived. track sends the
 * ping first through RequestManager's GET, whose answer is dropped, and then calls the listener's
 * a. Each step is skipped when its input is empty or null.
 */
package com.criteo.view;

import android.text.TextUtils;

import com.criteo.b_2.b_3;
import com.criteo.model.AdFormat;
import com.criteo.network.RequestManager;

/** Counts an ad's click: pings the ad's click-tracking URL and tells the listener (a). */
class ClickTracker {
    private final RequestManager network;
    private final String url;
    private final b_3 listener;

    ClickTracker(RequestManager network, String url, b_3 listener) {
        this.network = network;
        this.url = url;
        this.listener = listener;
    }

    void track(AdFormat adFormat) {
        if (!TextUtils.isEmpty(url)) {
            network.sendAsyncJsonRequestGet(url);
        }
        if (listener != null) {
            listener.a(adFormat);
        }
    }
}
