/*
 * ImageTask that hands a file's absolute path, as a URI image source, to a
 * SubsamplingScaleImageView, bypassing Glide. execute must run on the UI thread because it sets
 * the view's image.
 */
package com.zenderia.app.image;

import androidx.annotation.UiThread;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public final class SubsamplingFileTask implements ImageTask {
    private SubsamplingScaleImageView imageView;
    private File file;

    public SubsamplingFileTask(SubsamplingScaleImageView imageView, File file) {
        this.imageView = imageView;
        this.file = file;
    }

    @UiThread
    @Override
    public void execute() {
        imageView.setImage(ImageSource.uri(file.getAbsolutePath()));
    }
}
