// Stand-in for the Adlib ad network's SDK (com.mocoplex.adlib), which no registry serves: ad services are not
// rebuilt. The manager follows its screen's lifecycle; no ad is ever served, so the container it is bound to
// stays empty.
package com.mocoplex.adlib;

import android.content.Context;

public class AdlibManager {

    public AdlibManager() {
    }

    public AdlibManager(String key) {
    }

    public void onCreate(Context context) {
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onDestroy(Context context) {
    }

    public void bindAdsContainer(AdlibAdViewContainer container) {
    }
}
