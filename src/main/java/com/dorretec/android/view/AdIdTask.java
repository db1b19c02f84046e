/*
 * Reads the value stored under "ad_id" through AdDataReader with the AdView's context, and
 * delivers it as the obj of a new Message to the task handler. The thread that owns that handler
 * therefore receives the id.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

import app.data.AdDataReader;

class AdIdTask implements Runnable {
    final AdView adView;
    private final Handler taskHandler;

    /** The error handler is not used: reading the stored id doesn't fail. */
    AdIdTask(final AdView adView, final Handler taskHandler, final Handler errorHandler) {
        this(adView, taskHandler);
    }

    AdIdTask(final AdView adView, final Handler taskHandler) {
        this.adView = adView;
        this.taskHandler = taskHandler;
    }

    @Override
    public void run() {
        final Message obtain = new Message();
        // The read runs on whichever thread calls run; only the handler's side touches the result.
        obtain.obj = new AdDataReader(this.adView.context).read("ad_id");
        this.taskHandler.sendMessage(obtain);
    }
}
