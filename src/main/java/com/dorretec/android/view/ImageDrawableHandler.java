/*
 * Second step of loading the mute button images. The Bitmap in the message becomes the player's
 * unmuteDrawable, then addMuteButton runs. The button is added only after VideoImageHandler has
 * set muteDrawable.
 */
package com.dorretec.android.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

class ImageDrawableHandler extends Handler {
    final VideoImageHandler this$0;

    ImageDrawableHandler(final VideoImageHandler this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void dispatchMessage(final Message message) {
        // obj must be a Bitmap; another type throws ClassCastException.
        final Bitmap bitmap = (Bitmap)message.obj;
        this.this$0.adVideoPlayer.unmuteDrawable = new BitmapDrawable(bitmap);
        this.this$0.adVideoPlayer.addMuteButton();
        super.dispatchMessage(message);
    }
}
