/*
 * POSTs the JSON body to url for the given format through RequestManager.postJson on a background
 * thread, then reports the result on the main thread. A JSONObject goes to onSuccess; an AdError
 * or any other result goes to onError. Each callback is tagged with placementId, and errors also
 * carry RequestManager.requestTimeout. RequestManager.finishRequest runs last on every path.
 */
package com.criteo.network;

import android.os.AsyncTask;

import com.criteo.model.AdFormat;

import org.json.JSONObject;

class JsonRequestTask extends AsyncTask<Void, Void, Object> {
    final RequestManager network;
    final String url;
    final JSONObject json;
    final AdFormat adFormat;
    final RequestManager.JsonResponseCallback callback;
    final String placementId;
    final RequestManager.LoadCallback loadCallback;

    JsonRequestTask(RequestManager network, String url, JSONObject json, AdFormat adFormat, RequestManager.JsonResponseCallback callback, String placementId, RequestManager.LoadCallback loadCallback) {
        this.network = network;
        this.url = url;
        this.json = json;
        this.adFormat = adFormat;
        this.callback = callback;
        this.placementId = placementId;
        this.loadCallback = loadCallback;
    }

    protected Object doInBackground(Void... nothing) {
        return network.postJson(url, json, adFormat);
    }

    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (callback != null) {
            if (result instanceof JSONObject) {
                // A success resets the shared static retry counter before the callback runs, so
                // the callback already sees 0.
                RequestManager.retryCount = 0;
                callback.onSuccess((JSONObject) result, placementId);
            } else if (result instanceof RequestManager.AdError) {
                RequestManager.AdError adError = (RequestManager.AdError) result;
                callback.onError(adError.code(), adError.message(), placementId, RequestManager.requestTimeout);
            } else {
                // A result that is neither a JSONObject nor an AdError, null included, is reported
                // with the MISCELLANEOUS code and message.
                callback.onError(RequestManager.AdError.MISCELLANEOUS.code(), RequestManager.AdError.MISCELLANEOUS.message(), placementId, RequestManager.requestTimeout);
            }
        }
        // This sits outside the callback check, so it runs even when callback is null or the
        // request failed.
        RequestManager.finishRequest(network, adFormat, loadCallback);
    }
}
