package app.ads;

import android.os.Handler;
import android.os.Message;
import app.lib.core.net.request.NetworkRequest;

/**
 * Every message's obj must be a NetworkRequest.Status, or the cast throws; the listener gets it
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
        NetworkRequest.Status status = (NetworkRequest.Status) message.obj;
        this.listener.onStatus(status);
        super.dispatchMessage(message);
    }
}
