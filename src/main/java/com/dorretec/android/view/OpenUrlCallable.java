/*
 * Starts a new thread running OpenUrlTask so the URL is opened off the calling thread, and returns
 * true without waiting.
 */
package com.dorretec.android.view;

import java.util.concurrent.Callable;

class OpenUrlCallable implements Callable<Boolean>{
    final EndingClickListener owner;

    OpenUrlCallable(EndingClickListener owner) {
        this.owner = owner;
    }

    @Override
    public Boolean call() {
        Thread thread = new Thread(new OpenUrlTask(this));
        thread.start();
        return true;
    }
}
