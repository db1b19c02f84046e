/*
 * Run through MainThreadRunner by ClickListener. It starts a new thread with UrlIntentTask so the
 * activity launch happens off the caller, and it always returns true.
 */
package com.dorretec.android.view;

import java.util.concurrent.Callable;

class ClickCallable implements Callable<Boolean> {
    final ClickListener listener;

    ClickCallable(final ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Boolean call() {
        new Thread(new UrlIntentTask(this)).start();
        return true;
    }
}
