/*
 * ImageTask that puts an already decoded GifDrawable straight into an ImageView on execute,
 * without Glide and without a context liveness check.
 */
package com.zenderia.app.image;

import android.widget.ImageView;

public final class GifDrawableTask implements ImageTask {

    private ImageView imageView;
    private pl.droidsonroids.gif.GifDrawable gifDrawable;

    public GifDrawableTask(ImageView imageView, pl.droidsonroids.gif.GifDrawable gifDrawable) {
        this.imageView = imageView;
        this.gifDrawable = gifDrawable;
    }

    @Override
    public void execute() {
        imageView.setImageDrawable(gifDrawable);
    }
}
