/*
 * Runs Request2 sends on an AsyncTask: listener callbacks come on the main thread before and
 * after, while doInBackground sends each request in turn on the worker thread. Each request gets a
 * status from the HTTP outcome: success only for 200, server failure for any other code, then
 * timeout or network failure. The listener has to be set before execute, because onPreExecute
 * reads it then.
 */
package app.constants;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import app.location.AdLog;
import app.net.request.Request2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Sends requests off the main thread and hands each answer to its Request2, which parses it and
 * posts the outcome to the handler. showProgress tells the listener to show and hide its progress;
 * reportError has parse and network errors logged.
 */
public class ApiTask extends AsyncTask<Request2, Void, Void> {

    /** What a caller learns of the task's progress; each step is optional. */
    public interface ApiTaskListener {
        default void onStart() {
        }

        default void show() {
        }

        default void hide() {
        }
    }

    public interface Listener extends ApiTaskListener {
    }

    private final Context context;
    private final Handler handler;
    private final boolean showProgress;
    private final boolean reportError;
    private ApiTaskListener listener;

    public ApiTask(Context context, Handler handler, boolean showProgress, boolean reportError) {
        this.context = context;
        this.handler = handler;
        this.showProgress = showProgress;
        this.reportError = reportError;
    }

    public void setListener(ApiTaskListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the same field as setListener, so the last call of either wins.
     */
    public void setTaskListener(ApiTaskListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onStart();
            // show runs only with a listener set and showProgress true, and hide mirrors that.
            if (showProgress) listener.show();
        }
    }

    @Override
    protected Void doInBackground(Request2... requests) {
        for (Request2 request : requests) {
            // Cancelling skips the requests not yet started, but the one in progress runs to its
            // end.
            if (!isCancelled()) send(request);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // After cancel AsyncTask calls onCancelled instead of this method, so hide runs only when
        // the task ends normally.
        if (listener != null && showProgress) listener.hide();
    }

    private void send(Request2 request) {
        URL url = request.getParsedUrl();
        if (url == null) {
            // A malformed URL never reaches the network; the listener hears it through onFailure.
            handler.post(request::notifyListener);
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            // The request's timeout, in milliseconds, bounds both the connect and each read.
            connection.setConnectTimeout(request.getTimeout());
            connection.setReadTimeout(request.getTimeout());
            connection.setRequestMethod(request.getMethod());
            // getResponseCode sends the request; any code other than 200, including other 2xx
            // codes, goes to SERVER_FAIL with a null stream.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // The stream is closed right after handleResult returns, so the request has to
                // read it fully inside handleResult.
                try (InputStream in = connection.getInputStream()) {
                    request.handleResult(context, in, handler, reportError, Request2.Status.NETWORK_SUCCESS);
                }
            } else {
                request.handleResult(context, null, handler, reportError, Request2.Status.SERVER_FAIL);
            }
        } catch (SocketTimeoutException e) {
            request.handleResult(context, null, handler, reportError, Request2.Status.TIMEOUT);
        } catch (Exception e) {
            AdLog.e("request " + url + " : " + e);
            request.handleResult(context, null, handler, reportError, Request2.Status.NETWORK_FAIL);
        } finally {
            // The connection is released on every path, including failures after it was opened.
            if (connection != null) connection.disconnect();
        }
    }
}
