/*
 * First step of loading the mute button images. The Bitmap in the message becomes the player's
 * muteDrawable. After normal dispatch, the player loads the ON_TAG image with an
 * ImageDrawableHandler, which sets unmuteDrawable and adds the button.
 */
package com.dorretec.android.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import app.ads.image.AdImageLoader;

class VideoImageHandler extends Handler {
    final AdVideoPlayer adVideoPlayer;

    VideoImageHandler(final AdVideoPlayer adVideoPlayer) {
        this.adVideoPlayer = adVideoPlayer;
    }

    @Override
    public void dispatchMessage(final Message message) {
        final Bitmap bitmap = (Bitmap)message.obj;
        this.adVideoPlayer.muteDrawable = new BitmapDrawable(bitmap);
        super.dispatchMessage(message);
        // Chaining the second load here keeps the two drawables set in a fixed order.
        this.adVideoPlayer.loadTaggedImage(AdImageLoader.Tags.ON_TAG, new ImageDrawableHandler(this));
    }
}
