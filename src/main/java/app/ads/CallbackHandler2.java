/*
 * Handler for the third outcome of ConfigCheckTask: any message becomes onFallback on the
 * listener, which in requestAd leads to the interval check.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

class CallbackHandler2 extends Handler {
    final AdManager manager;
    private final AdManager.AdLoadListener callback;

    CallbackHandler2(AdManager adManager, AdManager.AdLoadListener callback) {
        this.manager = adManager;
        this.callback =callback;
    }

    @Override
    public void dispatchMessage(Message msg) {
        callback.onFallback();
        super.dispatchMessage(msg);
    }
}
