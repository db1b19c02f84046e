/*
 * Turns any message, whatever its what or obj, into one listener.onComplete call, made before the
 * normal Handler dispatch to handleMessage.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {
    final AdManager owner;
    private final AdManager.AdCallback listener;

    CallbackHandler(AdManager manager, AdManager.AdCallback callback) {
        this.owner = manager;
        this.listener = callback;
    }

    @Override
    public void dispatchMessage(Message message) {
        this.listener.onComplete();
        super.dispatchMessage(message);
    }
}
