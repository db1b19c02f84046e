package app.ads;

import android.os.Handler;
import android.os.Message;
import app.net.request.Request2;

/**
 * Every message's obj must be a Request2.Status, or the cast throws; the listener gets it
 * before handleMessage.
 */
class ReceiveHandler extends Handler {
    final AdManager owner;
    private final AdManager.AdCallback listener;

    ReceiveHandler(AdManager manager, AdManager.AdCallback callback) {
        this.owner = manager;
        this.listener = callback;
    }

    @Override
    public void dispatchMessage(Message message) {
        Request2.Status status = (Request2.Status) message.obj;
        this.listener.onStatus(status);
        super.dispatchMessage(message);
    }
}
