// Stand-in for ArthurHub's Android-Image-Cropper view (com.theartofdev.edmodo.cropper), which Maven Central
// doesn't serve: shows a picture, rotated and flipped as asked, with a crop window that is moved by dragging
// inside it and sized by dragging a corner (keeping an aspect ratio when one is fixed), and writes the part of
// the picture inside the window to a file.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Extends View, where the library's CropImageView is a FrameLayout that holds an ImageView and a
 * CropOverlayView, so this stub has no child views to reach.
 */
public class CropImageView extends View {
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * Carries only the saved URI and the error, where the library's CropResult also gives the
     * original bitmap and URI, the cropped bitmap, the crop rectangle and points, the rotation and
     * the sample size.
     */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    private static final float MIN_CROP = 32f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap original;
    // the original rotated and flipped, as shown; the crop window is in its pixels
    private Bitmap shown;
    private final RectF crop = new RectF();
    private int rotatedDegrees;
    private boolean flippedHorizontally;
    private boolean flippedVertically;
    private boolean showCropOverlay = true;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private OnCropImageCompleteListener cropImageCompleteListener;
    // the dragged corner (0 top left, 1 top right, 2 bottom right, 3 bottom left), 4 for the whole window
    private int dragged = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropImageCompleteListener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        transform();
    }

    /** Decodes the picture off the main thread, then shows it. */
    public void setImageUriAsync(final Uri uri) {
        // Decodes the picture at full size and ignores its EXIF orientation, where the library
        // samples it down to fit the view and rotates it by that orientation.
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Bitmap decoded = bitmap;
            mainHandler.post(() -> setImageBitmap(decoded));
        }).start();
    }

    public void clearImage() {
        original = null;
        shown = null;
        invalidate();
    }

    public boolean isShowCropOverlay() {
        return showCropOverlay;
    }

    public void setShowCropOverlay(boolean show) {
        showCropOverlay = show;
        invalidate();
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    public void setRotatedDegrees(int degrees) {
        rotatedDegrees = ((degrees % 360) + 360) % 360;
        transform();
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public void flipImageHorizontally() {
        flippedHorizontally = !flippedHorizontally;
        transform();
    }

    public void flipImageVertically() {
        flippedVertically = !flippedVertically;
        transform();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetCrop();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        setFixedAspectRatio(true);
    }

    /** Writes the picture inside the crop window to saveUri off the main thread, then tells the listener. */
    public void saveCroppedImageAsync(final Uri saveUri, final Bitmap.CompressFormat format, final int quality) {
        final Bitmap source = shown;
        final Rect window = new Rect();
        crop.round(window);
        new Thread(() -> {
            Exception error = null;
            try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                if (source == null) {
                    throw new IllegalStateException("No image to crop");
                }
                Bitmap.createBitmap(source, window.left, window.top, window.width(), window.height()).compress(format, quality, out);
            } catch (Exception e) {
                error = e;
            }
            final CropResult result = new CropResult(saveUri, error);
            mainHandler.post(() -> {
                if (cropImageCompleteListener != null) {
                    cropImageCompleteListener.onCropImageComplete(this, result);
                }
            });
        }).start();
    }

    private void transform() {
        if (original == null) {
            shown = null;
        } else {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotatedDegrees);
            matrix.postScale(flippedHorizontally ? -1 : 1, flippedVertically ? -1 : 1);
            shown = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        }
        resetCrop();
    }

    // the whole picture, or the largest centred window of the fixed aspect ratio
    private void resetCrop() {
        if (shown != null) {
            float width = shown.getWidth();
            float height = shown.getHeight();
            if (fixedAspectRatio) {
                float ratio = aspectRatioX / (float) aspectRatioY;
                width = Math.min(width, height * ratio);
                height = width / ratio;
            }
            crop.set((shown.getWidth() - width) / 2, (shown.getHeight() - height) / 2, (shown.getWidth() + width) / 2, (shown.getHeight() + height) / 2);
        }
        invalidate();
    }

    // from the picture's pixels to the view: fitted and centred
    private Matrix display() {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, shown.getWidth(), shown.getHeight()), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shown == null) {
            return;
        }
        Matrix matrix = display();
        canvas.drawBitmap(shown, matrix, paint);
        if (showCropOverlay) {
            RectF window = new RectF();
            matrix.mapRect(window, crop);
            RectF picture = new RectF(0, 0, shown.getWidth(), shown.getHeight());
            matrix.mapRect(picture);
            Paint shade = new Paint();
            shade.setColor(0x99000000);
            canvas.drawRect(picture.left, picture.top, picture.right, window.top, shade);
            canvas.drawRect(picture.left, window.bottom, picture.right, picture.bottom, shade);
            canvas.drawRect(picture.left, window.top, window.left, window.bottom, shade);
            canvas.drawRect(window.right, window.top, picture.right, window.bottom, shade);
            // Draws only this border, where the library also draws corner marks and, by default
            // while touched, guidelines.
            Paint border = new Paint();
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            canvas.drawRect(window, border);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (shown == null || !showCropOverlay) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        Matrix toPicture = new Matrix();
        display().invert(toPicture);
        toPicture.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float reach = 24 * getResources().getDisplayMetrics().density * toPicture.mapRadius(1f);
                float[] corners = {crop.left, crop.top, crop.right, crop.top, crop.right, crop.bottom, crop.left, crop.bottom};
                dragged = crop.contains(point[0], point[1]) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(point[0] - corners[2 * i], point[1] - corners[2 * i + 1]) <= reach) {
                        dragged = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                drag(point[0] - lastX, point[1] - lastY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = -1;
                break;
        }
        lastX = point[0];
        lastY = point[1];
        return dragged >= 0;
    }

    private void drag(float dx, float dy) {
        float width = shown.getWidth();
        float height = shown.getHeight();
        if (dragged == 4) {
            crop.offset(Math.max(-crop.left, Math.min(dx, width - crop.right)), Math.max(-crop.top, Math.min(dy, height - crop.bottom)));
        } else if (dragged >= 0) {
            boolean left = dragged == 0 || dragged == 3;
            boolean top = dragged == 0 || dragged == 1;
            // the corner across from the dragged one stays
            float fixedX = left ? crop.right : crop.left;
            float fixedY = top ? crop.bottom : crop.top;
            float newWidth = Math.max(MIN_CROP, Math.min((left ? -dx : dx) + crop.width(), left ? fixedX : width - fixedX));
            float newHeight = Math.max(MIN_CROP, Math.min((top ? -dy : dy) + crop.height(), top ? fixedY : height - fixedY));
            if (fixedAspectRatio) {
                float ratio = aspectRatioX / (float) aspectRatioY;
                newHeight = newWidth / ratio;
                if (newHeight > (top ? fixedY : height - fixedY)) {
                    newHeight = top ? fixedY : height - fixedY;
                    newWidth = newHeight * ratio;
                }
            }
            crop.set(left ? fixedX - newWidth : fixedX, top ? fixedY - newHeight : fixedY, left ? fixedX : fixedX + newWidth, top ? fixedY : fixedY + newHeight);
        }
        invalidate();
    }
}
