/*
 * Passes the outcome of AdRequester's shorter requestAd overload unchanged to the AdLoadListener:
 * a status goes to onAdLoaded and a fallback to onFallback.
 */
package app.ads;

import app.net.request.Request2;

class FallbackCallbackAdapter implements AdRequester.RequestCallback {
    final FallbackRequestHandler parent;
    private final AdManager.AdLoadListener callback;

    FallbackCallbackAdapter(FallbackRequestHandler parent, AdManager.AdLoadListener callback) {
        this.parent =parent;
        this.callback =callback;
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
