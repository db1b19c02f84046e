/*
 * Runs off the main thread to decide how fetchAdIdWithListener gets an ad id. A stored "ad_id" is
 * copied into the shared AdManager and reported through the callback. Otherwise the prepared
 * AdInfoTask is started, and its listener later saves and reports a fresh id. Both outcomes are
 * posted to the given handler.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import app.data.AdDataReader;

class AdIdCheckRunnable implements Runnable {
    final AdManager manager;
    private final Context context;
    private final Handler handler;
    private final AdManager.AdIdCallback callback;
    private final AdInfoTask task;

    AdIdCheckRunnable(AdManager adManager, Context context, Handler handler, AdManager.AdIdCallback callback, AdInfoTask task) {
        this.manager = adManager;
        this.context = context;
        this.handler = handler;
        this.callback = callback;
        this.task =task;
    }

    @Override
    public void run() {
        manager.adIdStore = new AdDataReader(context);
        if (manager.adIdStore != null) {
            if (manager.adIdStore.hasKey("ad_id")) {
                manager.adId = manager.adIdStore.getValue("ad_id");
                // Posting moves the callback onto the handler's thread, and the id is read from
                // the manager only when the notifier runs.
                handler.post(new SuccessNotifier(this, callback));
            } else {
                // The task is started from the handler's thread, not from this worker thread.
                handler.post(new AsyncTaskStarter(this, task));
            }
        }
    }
}
