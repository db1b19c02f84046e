/*
 * Decodes the image file at the captured path into the EndingAdView's adBitmap on the thread that
 * runs it. When decoding yields a bitmap, the captured boolean is sent as a Message obj to the
 * view's messageHandler. A missing or unreadable file reports failure code -900 instead.
 */
package com.dorretec.android.view;

import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.FileInputStream;

import app.location.AdLog;

class EndingImageLoadTask implements Runnable {
    final EndingAdView endingAdView;
    private final boolean var$adResponse;
    private final String val$compare;

    EndingImageLoadTask(final EndingAdView endingAdView, final String val$compare, final boolean var$adResponse) {
        this.endingAdView = endingAdView;
        this.val$compare = val$compare;
        this.var$adResponse = var$adResponse;
    }

    @Override
    public void run() {
        try {
            final FileInputStream fileInputStream = new FileInputStream(this.val$compare);
            AdLog.log("fileinputStream : " + fileInputStream);
            // decodeStream returns null for data it cannot decode. In that case adBitmap is set to
            // null, nothing is sent and no failure is reported.
            this.endingAdView.adBitmap = BitmapFactory.decodeStream(fileInputStream);
            if (this.endingAdView.adBitmap != null) {
                final Message obtain = new Message();
                // The captured flag passes through unchanged, autoboxed to a Boolean.
                obtain.obj = this.var$adResponse;
                this.endingAdView.messageHandler.sendMessage(obtain);
            }
            fileInputStream.close();
        }
        catch (Exception ex) {
            EndingAdView.onLoadFailed(this.endingAdView, -900);
            ex.printStackTrace();
        }
    }
}
