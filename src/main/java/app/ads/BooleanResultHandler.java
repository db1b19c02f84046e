/*
 * Delivers the interval check's result to the app listener's onCheckResult, on the looper this
 * handler was created on.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

class BooleanResultHandler extends Handler {
    final AdManager manager;
    private final AdManager.AdListener2 callback;

    BooleanResultHandler(AdManager adManager, AdManager.AdListener2 callback) {
        this.manager = adManager;
        this.callback =callback;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // msg.obj must be a Boolean, as IntervalCheckTask sends; any other type fails the cast.
        boolean result = ((Boolean) msg.obj).booleanValue();
        callback.onCheckResult(result);
        super.dispatchMessage(msg);
    }
}
