/*
 * Writes the manager's current ad id under "ad_id", then posts the callback to the handler, so the
 * caller hears of the id only after it is stored.
 */
package app.ads;

import android.os.Handler;

class AdIdSaveAndNotify implements Runnable {
    final AdIdResultListener parent;
    private final Handler handler;
    private final AdManager.AdIdCallback callback;

    AdIdSaveAndNotify(AdIdResultListener parent, Handler handler, AdManager.AdIdCallback callback) {
        this.parent = parent;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs on its own thread, so the storage write stays off the caller's thread.
        parent.manager.adIdStore.putValue("ad_id", parent.manager.adId);
        handler.post(new CallbackPoster(this, callback));
    }
}
