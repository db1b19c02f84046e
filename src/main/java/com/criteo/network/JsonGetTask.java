/*
 * Sends a GET for url through RequestManager.requestJsonGet on a background thread. The result is
 * not used, because onPostExecute only calls the base implementation.
 */
package com.criteo.network;

import android.os.AsyncTask;

import com.criteo.ads.Logger;

class JsonGetTask extends AsyncTask<Void, Void, Object> {
    final RequestManager network;
    final String url;

    JsonGetTask(RequestManager network, String url) {
        this.network = network;
        this.url = url;
    }

    protected Object doInBackground(Void... nothing) {
        Logger.debug("criteo.Stories.NetworkRequest", "sendAsyncJsonRequestGet: Done");
        // The message is logged before the request starts.
        return this.network.requestJsonGet(this.url);
    }

    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
    }
}
