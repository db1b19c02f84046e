/*
 * Completes fetchAdIdWithListener when no id was stored. It opens a reader, keeps the returned id
 * on the manager, then hands saving and the callback to a new thread. A null result ends the chain
 * with no callback at all.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import app.data.AdDataReader;
import app.data.AdLoader2;
import app.listener.AdLoadListener;

class AdIdResultListener implements AdLoadListener {
    final AdManager manager;
    private final Context context;
    private final Handler handler;
    private final AdManager.AdIdCallback callback;

    AdIdResultListener(AdManager adManager, Context context, Handler handler, AdManager.AdIdCallback callback) {
        this.manager = adManager;
        this.context = context;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(AdLoader2.AdLoadResult result) {
        // The reader is created before the null check, so the manager's store is replaced even
        // when no id came back.
        manager.adIdStore = new AdDataReader(context);
        if (result != null) {
            manager.adId = result.getAdId();
            if (manager.adIdStore != null) {
                new Thread(new AdIdSaveAndNotify(this, handler, callback)).start();
            }
        }
    }
}
