/*
 * Resizes and re-orients images for the post editor and reads the resize setting.
 * resizeToCacheFile turns the size-type preference into a maximum through maxImageSize and passes
 * it as a ResizeSizeCalculator to resizeImage. resizeImage reads the EXIF rotation, asks for a
 * target size in displayed orientation, decodes with subsampling, scales and rotates through
 * transformBitmap, and writes a JPEG under the cache's resizeImage folder. An image that needs
 * neither rotation nor resizing comes back by its original path. addImagesToAdapter hands a batch
 * of paths to AddImagesTask on a coroutine.
 */
package com.zenderia.app.write;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.recyclerview.widget.RecyclerView;

import androidx.exifinterface.media.ExifInterface;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.util.AppPreferences;
import com.zenderia.app.util.ImageSize;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

public final class ImageResizer {
    public static final ImageResizer INSTANCE = new ImageResizer();

    private ImageResizer() {
    }

    public static final boolean isGifPath(ImageResizer imageResizer, String path) {
        return imageResizer.isGif(path);
    }

    /**
     * A case-insensitive suffix test: both photo.GIF and a.gif count as GIF.
     */
    private final boolean isGif(String path) {
        return StringsKt.endsWith(path, ".gif", true);
    }

    /**
     * Returns the path of the resized copy, the original path when nothing needed changing, or
     * null when resizing threw.
     */
    public static final String resizeToCache(ImageResizer imageResizer, String path, int index) {
        return imageResizer.resizeToCacheFile(path, index);
    }

    /**
     * Size types 1 to 4 map to 480, 640, 850 and 1024; any other type gives -1, which
     * ResizeSizeCalculator treats as no limit.
     */
    private final int maxImageSize() {
        int settingImageResizeSizeType = AppPreferences.INSTANCE.getSettingImageResizeSizeType();
        if (settingImageResizeSizeType != 1) {
            if (settingImageResizeSizeType != 2) {
                if (settingImageResizeSizeType != 3) {
                    if (settingImageResizeSizeType != 4) {
                        return -1;
                    }
                    return 1024;
                }
                return 850;
            }
            return 640;
        }
        return 480;
    }

    /**
     * Launches AddImagesTask on GlobalScope with the default start, so the work is not bound to
     * the activity's lifecycle. The returned Job is the handle for cancelling it.
     */
    @NotNull
    public final Job addImagesToAdapter(@NotNull final PostWriteActivity $this$addImagesToAdapter, @NotNull Collection<String> collection, @NotNull RecyclerView recyclerView, int position, long maxFileSize, long maxTotalSize, boolean resize) {
        Intrinsics.checkParameterIsNotNull($this$addImagesToAdapter, "$this$addImagesToAdapter");
        Intrinsics.checkParameterIsNotNull(collection, "paths");
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        return BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddImagesTask($this$addImagesToAdapter, recyclerView, position, collection, maxFileSize, resize, maxTotalSize, null));
    }

    private final String resizeToCacheFile(String path, int index) {
        int maxImageSize = maxImageSize();
        File file = new File(Application.companion.getInstance().getCacheDir(), "resizeImage");
        String name = new File(path).getName();
        // The index prefix keeps sources with the same name apart: index 2 and a.jpg give
        // resizeImage_2a.jpg. A later call with the same index and name overwrites that file.
        File file2 = new File(file, "resizeImage_" + index + name);
        try {
            return resizeImage(path, file2, new ResizeSizeCalculator(maxImageSize, path));
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the label for the current size type, keyed the same way as maxImageSize; unknown
     * types get the setting0 label.
     */
    @NotNull
    public final String getResizeSettingLabel(@NotNull Context context) {
        String string;
        String string2;
        String string3;
        String string4;
        Intrinsics.checkParameterIsNotNull(context, "context");
        int settingImageResizeSizeType = AppPreferences.INSTANCE.getSettingImageResizeSizeType();
        if (settingImageResizeSizeType != 1) {
            if (settingImageResizeSizeType != 2) {
                if (settingImageResizeSizeType != 3) {
                    if (settingImageResizeSizeType != 4) {
                        string4 = context.getString(R.string.image_resize_setting0);
                        Intrinsics.checkExpressionValueIsNotNull((Object)string4, "context.getString(R.string.image_resize_setting0)");
                        return string4;
                    }
                    string3 = context.getString(R.string.image_resize_setting4);
                    Intrinsics.checkExpressionValueIsNotNull((Object)string3, "context.getString(R.string.image_resize_setting4)");
                    return string3;
                }
                string2 = context.getString(R.string.image_resize_setting3);
                Intrinsics.checkExpressionValueIsNotNull((Object)string2, "context.getString(R.string.image_resize_setting3)");
                return string2;
            }
            string = context.getString(R.string.image_resize_setting2);
            Intrinsics.checkExpressionValueIsNotNull((Object)string, "context.getString(R.string.image_resize_setting2)");
            return string;
        }
        string4 = context.getString(R.string.image_resize_setting1);
        Intrinsics.checkExpressionValueIsNotNull((Object)string4, "context.getString(R.string.image_resize_setting1)");
        return string4;
    }

    /**
     * When bit 2 of mask is set, the file argument is dropped, so the output goes to a new
     * temporary cache file.
     */
    public static String resizeImage$default(ImageResizer imageResizer, String path, File file, Function1 sizeTransform, int mask, Object marker) throws IOException {
        if ((mask & 2) != 0) {
            file = null;
        }
        return imageResizer.resizeImage(path, file, sizeTransform);
    }

    /**
     * Returns the path of a rewritten JPEG when the image has an EXIF rotation or sizeTransform
     * asks for a new size; otherwise it returns path itself. sizeTransform sees the displayed size
     * and may return null to keep it. A null file means a fresh cache file. Throws IOException
     * when the EXIF data or the output cannot be opened.
     */
    @NotNull
    public final String resizeImage(@NotNull String path, @Nullable File file, @Nullable Function1<? super ImageSize, ImageSize> sizeTransform) throws IOException {
        File file2;
        Intrinsics.checkParameterIsNotNull(path, "path");
        int exifRotation = getExifRotation(path);
        ImageSize imageSize = ImageSize.companion.fromPath(path);
        ImageSize requestedSize;
        ImageSize rotateSize;
        // The size is requested in displayed orientation and then turned back to stored
        // orientation, because transformBitmap scales before it rotates. Example: a stored 4000 by
        // 3000 image with rotation 90 displays as 3000 by 4000. A request of 480 by 640 becomes
        // 640 by 480, and after the turn the output is 480 by 640.
        if (sizeTransform != null && (requestedSize = sizeTransform.invoke(rotateSize(imageSize, exifRotation))) != null) {
            rotateSize = rotateSize(requestedSize, exifRotation);
        } else {
            rotateSize = null;
        }
        if (exifRotation != 0 || rotateSize != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (rotateSize != null) {
                // Subsampling shrinks the decode only roughly, and the matrix scale does the rest.
                // A computed factor of 4 decodes with inSampleSize 2, and a factor of 1 leaves the
                // full size.
                int min = imageSize.calculateSampleSize(rotateSize.getWidth(), rotateSize.getHeight());
                if (1 < min) {
                    options.inSampleSize = min / 2;
                }
            }
            Bitmap decodeFile = BitmapFactory.decodeFile(path, options);
            Intrinsics.checkExpressionValueIsNotNull(decodeFile, "bitmap");
            Bitmap transformBitmap = transformBitmap(decodeFile, exifRotation, rotateSize);
            // The decoded bitmap is recycled only when transformBitmap made a new one, because
            // recycling the returned bitmap would break the compress below.
            if (!Intrinsics.areEqual(transformBitmap, decodeFile)) {
                decodeFile.recycle();
            }
            if (file != null) {
                file2 = file;
            } else {
                file2 = createTempCacheFile();
            }
            File parentFile = file2.getParentFile();
            // The cache subfolder may not exist yet, so it is created before the stream opens.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            try {
                // The output is always JPEG at quality 100, whatever the source format. The stream
                // is closed on both the normal path and the throwing path.
                transformBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } catch (Throwable th) {
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            transformBitmap.recycle();
            String filePath = file2.getPath();
            Intrinsics.checkExpressionValueIsNotNull((Object) filePath, "file.path");
            return filePath;
        }
        return path;
    }

    @NotNull
    public final Bitmap resizeBitmap(@NotNull Bitmap bitmap, @Nullable Function1<? super ImageSize, ImageSize> sizeTransform) {
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        ImageSize imageSize = new ImageSize(bitmap.getWidth(), bitmap.getHeight(), false, false, 8, null);
        ImageSize invoke = sizeTransform == null ? null : sizeTransform.invoke(imageSize);
        if (invoke != null) {
            return transformBitmap(bitmap, 0, invoke);
        }
        return bitmap;
    }

    /**
     * The nanoTime suffix gives each call a distinct file name.
     */
    private final File createTempCacheFile() {
        File file = new File(Application.companion.getInstance().getCacheDir(), "resizeImage");
        return new File(file, "r_" + System.nanoTime());
    }

    /**
     * Orientation values 3, 6 and 8 give 180, 90 and 270 degrees; the default 1 and every other
     * value give 0.
     */
    private final int getExifRotation(String path) throws IOException {
        int orientation = new ExifInterface(path).getAttributeInt("Orientation", 1);
        if (orientation != 3) {
            if (orientation != 6) {
                return orientation != 8 ? 0 : 270;
            }
            return 90;
        }
        return 180;
    }

    // Swaps width and height when the rotation is a quarter turn.
    private final ImageSize rotateSize(@NotNull ImageSize imageSize, int rotation) {
        // Example: 90 or 270 leaves a remainder of 90 and swaps; 0 or 180 returns the input
        // unchanged.
        if ((rotation % 180 != 0 ? (char) 1 : (char) 0) != 0) {
            return new ImageSize(imageSize.getHeight(), imageSize.getWidth(), imageSize.isScaled(), imageSize.isCropped());
        }
        return imageSize;
    }

    /**
     * When bit 4 of mask is set, the size is dropped and only the rotation applies.
     */
    static Bitmap access$2000(ImageResizer imageResizer, Bitmap bitmap, int rotation, ImageSize imageSize, int mask, Object marker) {
        return imageResizer.transformBitmap(bitmap, rotation, (mask & 4) != 0 ? null : imageSize);
    }

    /**
     * Builds one matrix that scales first and then rotates about the centre, so imageSize must be
     * in stored orientation. Example: a 2000 by 1000 bitmap with a size of 1000 by 500 scales by
     * 0.5 on both axes.
     */
    private final Bitmap transformBitmap(Bitmap bitmap, int rotation, ImageSize imageSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        if (imageSize != null) {
            float scaleX = (float) imageSize.component1() / width;
            float scaleY = (float) imageSize.component2() / height;
            matrix.postScale(scaleX, scaleY);
        }
        int degrees = rotation % 360;
        if (degrees != 0) {
            matrix.postRotate(degrees, width / 2.0f, height / 2.0f);
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        Intrinsics.checkExpressionValueIsNotNull(createBitmap, "Bitmap.createBitmap(bitm…, width, height, m, true)");
        return createBitmap;
    }
}
