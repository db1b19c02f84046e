// Stand-in for the TNK ad network's SDK (com.tnkfactory.ad), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.tnkfactory.ad;

import android.view.View;
import android.view.ViewGroup;

import adnetwork.AdNetworks;

/** A loaded native ad: attached to the app's layout it shows the placeholder there. */
public class NativeAdItem {

    private NativeAdListener listener;
    private ViewGroup layout;
    private View content;

    NativeAdItem(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Where the ad's cover image is; the placeholder has none. */
    public String getCoverImageUrl() {
        return null;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    NativeAdListener getListener() {
        return listener;
    }

    public void attachLayout(ViewGroup layout) {
        detachLayout();
        this.layout = layout;
        this.content = AdNetworks.placeholder(layout.getContext(), "TNK");
        layout.addView(content);
        if (listener != null) {
            listener.onShow();
        }
    }

    public void detachLayout() {
        if (layout != null) {
            layout.removeView(content);
        }
        layout = null;
        content = null;
    }
}
