/*
 * Adapts a no-argument function to ShareView's share listener, running the function each time a
 * share is reported.
 */
package com.zenderia.app.perform;

import com.zenderia.app.view.ShareView;

import kotlin.jvm.functions.Function0;

public final class ShareCallbackAdapter implements ShareView.ShareListener {

    public ShareCallbackAdapter(final Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onShare() {
        callback.invoke();
    }

    private final Function0 callback;
}
