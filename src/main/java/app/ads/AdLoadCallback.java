/*
 * Bridges the config flow to the app's listener in requestAd. A finished ad request is passed
 * straight through. A fallback starts an interval check on a new thread, and its boolean answer
 * reaches the listener through the given handler.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import app.net.request.Request2;

class AdLoadCallback implements AdManager.AdLoadListener {
    final AdManager manager;
    private final AdManager.AdListener2 callback;
    private final Context context;
    private final int placement;
    private final String key;
    private final Handler handler;

    AdLoadCallback(AdManager adManager, AdManager.AdListener2 callback, Context context, int placement, String key, Handler handler) {
        this.manager = adManager;
        this.callback = callback;
        this.context = context;
        this.placement =placement;
        this.key = key;
        this.handler = handler;
    }

    @Override
    public void onAdLoaded(Request2.Status status) {
        callback.onAdLoaded(status);
    }

    @Override
    public void onFallback() {
        // isIntervalPassed reads and writes preferences, so it runs off the handler's thread; here
        // the handler is the BooleanResultHandler built in requestAd.
        new Thread(new IntervalCheckTask(this, context, placement, key, handler)).start();
    }
}
