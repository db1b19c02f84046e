/*
 * Handler signalled when the config period has run out or was never set. On any message it asks
 * AdRequester for the ad of the manager's current section, media and slot, and forwards the
 * outcome to the AdLoadListener through TaskCallbackAdapter.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

class AdRequestHandler extends Handler {
    final AdManager manager;
    private final AdRequester loader;
    private final Context context;
    private final int placement;
    private final String key;
    private final AdManager.AdLoadListener callback;

    AdRequestHandler(AdManager adManager, AdRequester loader, Context context, int placement, String key, AdManager.AdLoadListener callback) {
        this.manager = adManager;
        this.loader = loader;
        this.context = context;
        this.placement =placement;
        this.key = key;
        this.callback =callback;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The target is read at dispatch time, so it reflects the latest requestAd.
        loader.requestAd(context, manager.section, manager.media, manager.slot, placement, key, new TaskCallbackAdapter(this, callback));
        // Calling super keeps a message's own callback or handleMessage working.
        super.dispatchMessage(msg);
    }
}
