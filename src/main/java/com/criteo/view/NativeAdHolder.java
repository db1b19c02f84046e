/*
 * Holds, in final fields, what every click listener of one native ad reads, so that r.onSuccess
 * can share a single holder among the listeners of its image, title, body, call to action and
 * privacy link.
 */
package com.criteo.view;

import android.content.Context;

import com.criteo.model.NativeAd;

import java.util.List;

/** What a native ad's click listeners read: the context to open links from, the ad, and its click trackers by position. */
class NativeAdHolder {
    final Context context;
    final NativeAd nativeAd;
    final List<ClickTracker> trackers;
    final int position;

    NativeAdHolder(Context context, NativeAd nativeAd, List<ClickTracker> trackers, int position) {
        this.context = context;
        this.nativeAd = nativeAd;
        this.trackers = trackers;
        this.position = position;
    }
}
