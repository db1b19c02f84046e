/*
 * Receives a bitmap in msg.obj on this handler's thread and shows it in the ending view's ad
 * image. It then makes the image clickable and lets normal dispatch continue.
 */
package com.dorretec.android.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

class EndingAdViewImageHandler extends Handler {

    final EndingAdView view;

    EndingAdViewImageHandler(EndingAdView endingAdView) {
        super();
        this.view = endingAdView;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // msg.obj must hold a Bitmap; any other object fails this cast.
        Bitmap bitmap = (Bitmap) msg.obj;
        this.view.setAdImage(this.view.adImageView, new BitmapDrawable(bitmap));
        this.view.adImageView.setOnClickListener(new ClickListener(this));
        super.dispatchMessage(msg);
    }
}
