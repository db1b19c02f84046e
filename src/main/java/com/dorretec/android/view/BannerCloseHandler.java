/*
 * Any message that reaches this handler reports a load failure with code -200 on its AdView, then
 * passes the message to normal Handler dispatch.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

class BannerCloseHandler extends Handler {
    final AdView adView;

    BannerCloseHandler(final AdView adView) {
        this.adView = adView;
    }

    @Override
    public void dispatchMessage(final Message message) {
        AdView.onLoadFailed(this.adView, -200);
        super.dispatchMessage(message);
    }
}
