/*
 * Handler signalled when the package target list is due or the period check failed. On any message
 * it calls the AdRequester overload that takes section, media and key but no slot or placement,
 * and relays the outcome through FallbackCallbackAdapter.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

class FallbackRequestHandler extends Handler {
    final AdManager manager;
    private final AdRequester loader;
    private final Context context;
    private final String key;
    private final AdManager.AdLoadListener callback;

    FallbackRequestHandler(AdManager adManager, AdRequester loader, Context context, String key, AdManager.AdLoadListener callback) {
        this.manager = adManager;
        this.loader = loader;
        this.context = context;
        this.key = key;
        this.callback =callback;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Section and media come from the manager at dispatch time.
        loader.requestAd(context, manager.section, manager.media, key, new FallbackCallbackAdapter(this, callback));
        super.dispatchMessage(msg);
    }
}
