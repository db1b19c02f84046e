/*
 * Sends a GET for url through RequestManager.requestStringGet on a background thread. On the main
 * thread it then reports the result to the callback: onSuccess when the result is a String,
 * otherwise onFailure.
 */
package com.criteo.network;

import android.os.AsyncTask;

import com.criteo.ads.Logger;

class InterstitialRequestTask extends AsyncTask<Void, Void, Object> {
    final RequestManager network;
    final String url;
    final RequestManager.InterstitialCallback callback;

    InterstitialRequestTask(RequestManager network, String url, RequestManager.InterstitialCallback callback) {
        this.network = network;
        this.url = url;
        this.callback = callback;
    }

    protected Object doInBackground(Void... nothing) {
        // This is logged before the request runs, so it appears whatever the outcome.
        Logger.debug("criteo.Stories.NetworkRequest", "sendAsyncJsonRequestGetForDisplayInterstitial: success");
        return this.network.requestStringGet(this.url);
    }

    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (callback != null) {
            // Null or any non-String result counts as failure; with a null callback the result is
            // dropped.
            if (result instanceof String) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
