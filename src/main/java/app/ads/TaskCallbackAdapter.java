/*
 * Relays AdRequester's outcome for AdRequestHandler's full request unchanged to the
 * AdLoadListener: a status goes to onAdLoaded and a fallback to onFallback.
 */
package app.ads;

import app.net.request.Request2;

class TaskCallbackAdapter implements AdRequester.RequestCallback {
    final AdRequestHandler parent;
    private final AdManager.AdLoadListener callback;

    TaskCallbackAdapter(AdRequestHandler parent, AdManager.AdLoadListener callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(Request2.Status status) {
        callback.onAdLoaded(status);
    }

    @Override
    public void onFallback() {
        callback.onFallback();
    }
}
