/*
 * Loads ad data with AdLoader2.load on AsyncTask's background thread, then passes the result to
 * the listener in onPostExecute, which AsyncTask runs on the UI thread.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import app.location.AdLog;
import app.listener.AdLoadListener;
import app.data.AdLoader2;

@TargetApi(3)
public class AdInfoTask extends AsyncTask<Void, Integer, AdLoader2.AdLoadResult> {
    private Context context;
    private AdLoadListener callback;

    public AdInfoTask(Context context, AdLoadListener listener) {
        this.context = context;
        this.callback = listener;
    }

    @Override
    protected AdLoader2.AdLoadResult doInBackground(Void... params) {
        try {
            AdLoader2.AdLoadResult loadResult = AdLoader2.load(this.context);
            return loadResult;
        } catch (Exception exception) {
            AdLog.e(exception.getMessage());
        }
        // Reached only when load threw: the message is logged and the listener is still called,
        // with null.
        return null;
    }

    @Override
    protected void onPostExecute(AdLoader2.AdLoadResult adLoadResult) {
        super.onPostExecute(adLoadResult);
        this.callback.onAdLoaded(adLoadResult);
    }
}
