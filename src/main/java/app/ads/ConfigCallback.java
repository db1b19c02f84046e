/*
 * Receives the result of a config request and hands it to a ConfigRunnable on a new thread,
 * together with the slot, key, listener and three handlers captured at construction; that runnable
 * saves the config and messages one of the handlers.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import app.net.request.Request2;
import app.net.request.RequestCallback;

class ConfigCallback implements RequestCallback {
    final AdManager owner;
    private final Context context;
    private final int slot;
    private final String key;
    private final AdManager.AdCallback listener;
    private final Handler successHandler;
    private final Handler nextHandler;
    private final Handler timeoutHandler;

    ConfigCallback(AdManager manager, Context context,
                   int slot, String key, AdManager.AdCallback callback, Handler successHandler,
                   Handler nextHandler, Handler timeoutHandler) {
        this.owner = manager;
        this.context = context;
        this.slot = slot;
        this.key = key;
        this.listener = callback;
        this.successHandler = successHandler;
        this.nextHandler = nextHandler;
        this.timeoutHandler = timeoutHandler;
    }

    /**
     * Calls reported here are dropped; only onResult leads to a handler message.
     */
    @Override
    public void onFailure(Context requestContext,
                          Request2 request, Message message) {
    }

    @Override
    public void onResult(Context requestContext,
                         Request2.Status result, Request2 info,
                         Message message) {
        // A new thread per result keeps the storage writes off the caller's thread; requestContext
        // and the stored context are passed to ConfigRunnable as separate arguments.
        new Thread(new ConfigRunnable(this, result, message, info, requestContext,
                this.context, this.slot, this.key, this.listener, this.successHandler, this.nextHandler, this.timeoutHandler)).start();
    }
}
