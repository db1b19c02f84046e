/*
 * Every dispatched message, whatever it contains, calls owner.loadAd with the context, key and
 * listener captured at construction, then falls through to the default Handler dispatch.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

class LoadHandler extends Handler {
    final AdManager owner;
    private final Context context;
    private final AdManager.AdCallback listener;
    private final String key;

    LoadHandler(AdManager manager, Context context,
                String key, AdManager.AdCallback callback) {
        this.owner = manager;
        this.context = context;
        this.key = key;
        this.listener = callback;
    }

    @Override
    public void dispatchMessage(Message message) {
        this.owner.loadAd(this.context, this.key, this.listener);
        super.dispatchMessage(message);
    }
}
