/*
 * Downloads an image off the UI thread from the first string passed to execute and decodes it into
 * a Bitmap. Back on the main thread, it puts that Bitmap into the ImageView given to the
 * constructor and hands it to the listener, skipping whichever of the two is null.
 */
package com.criteo.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.URL;

public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

    private ImageView imageView;
    private ImageLoadCallback listener;

    public ImageLoadTask(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Only the first argument is read; calling execute with no arguments throws here, outside
        // the try block.
        String urlString = params[0];

        Bitmap bitmap = null;
        // Any failure while opening or decoding is caught and printed, and null is returned, so
        // onPostExecute may get null and set the view to a null bitmap.
        try {
            bitmap = BitmapFactory.decodeStream(FirebasePerfUrlConnection.openStream(new URL(urlString)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (imageView != null) {
            imageView.setImageBitmap(result);
        }

        if (listener != null) {
            listener.onImageLoaded(result);
        }
    }

    public interface ImageLoadCallback {
        void onImageLoaded(Bitmap bitmap);
        void onError(int status, String errorMessage, String externalId, int responseSize);
    }
}
