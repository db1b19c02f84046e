/*
 * Receives the result of a package-info request and hands it to a PackageRunnable on a new thread,
 * with the listener and the two handlers captured at construction. The stored context and the
 * request's context are passed in that order, so inside PackageRunnable the stored one becomes
 * context and the request's one appContext.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import app.net.request.Request2;
import app.net.request.RequestCallback;

class PackageCallback implements RequestCallback {
    final AdManager owner;
    private final Context context;
    private final AdManager.AdCallback listener;
    private final Handler successHandler;
    private final Handler nextHandler;

    PackageCallback(AdManager manager, Context context, AdManager.AdCallback callback,
                    Handler successHandler, Handler nextHandler) {
        this.owner = manager;
        this.context = context;
        this.listener = callback;
        this.successHandler = successHandler;
        this.nextHandler = nextHandler;
    }

    /**
     * Calls reported here are dropped; only onResult leads to a handler message.
     */
    @Override
    public void onFailure(Context requestContext, Request2 request, Message message) {
    }

    @Override
    public void onResult(Context requestContext, Request2.Status result, Request2 info, Message message) {
        new Thread(new PackageRunnable(this, result, message, info, this.context,
                requestContext, this.listener, this.successHandler, this.nextHandler)).start();
    }
}
