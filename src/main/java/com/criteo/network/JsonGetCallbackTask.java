/*
 * Sends a GET for url through RequestManager.requestStringGet on a background thread. On the main
 * thread, a String result goes to callback.onSuccess and anything else to onFailure.
 */
package com.criteo.network;

import android.os.AsyncTask;

import com.criteo.ads.Logger;

class JsonGetCallbackTask extends AsyncTask<Void, Void, Object> {
    final RequestManager network;
    final String url;
    final RequestManager.JsonGetCallback callback;

    JsonGetCallbackTask(RequestManager network, String url, RequestManager.JsonGetCallback callback) {
        this.network = network;
        this.url = url;
        this.callback = callback;
    }

    protected Object doInBackground(Void... nothing) {
        Logger.debug("criteo.Stories.NetworkRequest", "sendAsyncJsonRequestGet: success");
        return this.network.requestStringGet(this.url);
    }

    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (callback != null) {
            // A null result counts as failure, since instanceof is false for null.
            if (result instanceof String) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }

    }
}
