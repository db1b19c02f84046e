/*
 * Background step of loadAdId that installs a new AdDataReader on the manager and copies any
 * stored "ad_id" into memory. Nothing orders it against the AdInfoTask started right after it, so
 * either may set adId last.
 */
package app.ads;

import android.content.Context;
import app.data.AdDataReader;

class AdIdLoader implements Runnable {
    final AdManager manager;
    private final Context context;

    AdIdLoader(AdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.adIdStore = new AdDataReader(context);
        if (manager.adIdStore != null) {
            if (manager.adIdStore.hasKey("ad_id")) {
                manager.adId = manager.adIdStore.getValue("ad_id");
            }
        }
    }
}
