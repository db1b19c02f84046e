/*
 * Runs isIntervalPassed on its own thread and sends the boolean to the handler, where
 * BooleanResultHandler passes it to the app listener.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

class IntervalCheckTask implements Runnable {
    final AdLoadCallback parent;
    private final Context context;
    private final int placement;
    private final String key;
    private final Handler handler;

    IntervalCheckTask(AdLoadCallback parent, Context context, int placement, String key, Handler handler) {
        this.parent =parent;
        this.context = context;
        this.placement = placement;
        this.key =key;
        this.handler =handler;
    }

    @Override
    public void run() {
        Message msg = new Message();
        // Autoboxed to Boolean, the type BooleanResultHandler casts msg.obj to.
        msg.obj = parent.manager.isIntervalPassed(context, placement, key);
        handler.sendMessage(msg);
    }
}
