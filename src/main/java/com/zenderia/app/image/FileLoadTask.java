/*
 * ImageTask that loads a file into an ImageView through ImageLoader with no extra options; with a
 * dead context, execute does nothing.
 */
package com.zenderia.app.image;

import android.widget.ImageView;

import java.io.File;

public final class FileLoadTask implements ImageTask {
    private ImageView imageView;
    private File file;

    public FileLoadTask(ImageView imageView, File file) {
        this.imageView = imageView;
        this.file = file;
    }

    @Override
    public void execute() {
        ImageLoader.load(imageView, file)
                .apply();
    }
}
