/*
 * Subclasses supply the size, the frame times and a decode for each time, and the base class turns
 * each time into a PNG file that the encoder or a preview can read. Both getters pass through
 * draw, which scales the picture onto a black canvas of the target size and then applies the
 * transform. They then pass through write, which saves the file and recycles the bitmap. File
 * names are built from the inputs, so the same inputs always name the same file.
 */
package com.zenderia.app.gif.maker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import com.waynejo.androidndkgif.GifEncoder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import java.io.File
import java.io.FileOutputStream

/**
 * The source of a GIF: its frame times and the frame at each. Every frame is drawn into width x height
 * (fit: whole picture on black; match: cropped to fill), then flipped and rotated, and written as a PNG
 * file in the maker's cache directory.
 */
abstract class GifMakeInfo {
    abstract val width: Int
    abstract val height: Int

    abstract fun frameTimes(): List<Long>

    // The source's picture at the frame time.
    protected abstract fun decode(time: Long): Bitmap

    fun getFrameAsync(mode: GifEncoder.EncodingType, flipHorizontal: Boolean, rotation: Int, flipVertical: Boolean,
                      fit: Boolean, time: Long): Deferred<File> = GlobalScope.async(Dispatchers.IO) {
        val transform = ImageTransform(rotation, flipHorizontal, flipVertical)
        // The name joins time, encoding mode, the transform's hash and fit, so frames with
        // different options land in different files; this path always redraws and overwrites.
        write(draw(time, fit, transform), File(GifMaker.cacheDirectory(), "${time}_${mode.ordinal}_${transform.hashCode()}_$fit.png"))
    }

    // The frame at the time, untransformed (a preview), taken from the cache when useCache is set.
    fun getFrame(time: Long, useCache: Boolean, index: Int, keepRatio: Boolean, fast: Boolean, frameTime: Long): File {
        // Preview names hold only time and keepRatio, and the transform is left at its defaults,
        // so a cached preview never shows rotation or flips.
        val file = File(GifMaker.cacheDirectory(), "${time}_${keepRatio}.png")
        if (useCache && file.exists()) return file
        return write(draw(time, keepRatio, ImageTransform()), file)
    }

    private fun draw(time: Long, fit: Boolean, transform: ImageTransform): Bitmap {
        val source = decode(time)
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(frame)
        canvas.drawColor(Color.BLACK)
        // Example: a 200x100 source into 100x100 with fit gives min(0.5, 1.0) = 0.5, a 100x50
        // picture with black bands above and below; without fit, max gives 1.0 and the sides are
        // cropped.
        val scale = if (fit) minOf(width.toFloat() / source.width, height.toFloat() / source.height)
                    else maxOf(width.toFloat() / source.width, height.toFloat() / source.height)
        val w = source.width * scale
        val h = source.height * scale
        canvas.drawBitmap(source, null, RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), Paint(Paint.FILTER_BITMAP_FLAG))
        // The decoded source is recycled once it is drawn, so decode must return a bitmap that no
        // other code holds.
        source.recycle()

        val matrix = Matrix()
        // Scaling comes before rotation, so the flips act in the frame's own axes before the turn.
        matrix.postScale(if (transform.flipHorizontal) -1f else 1f, if (transform.flipVertical) -1f else 1f)
        matrix.postRotate(transform.rotation.toFloat())
        // With no flip and no rotation the matrix is the identity, and the drawn frame is returned
        // without a copy.
        if (matrix.isIdentity) return frame
        // createBitmap with a matrix sizes the result to the transformed bounds, so a quarter turn
        // of a non-square frame swaps its width and height; the untransformed frame is then
        // recycled.
        val result = Bitmap.createBitmap(frame, 0, 0, width, height, matrix, true)
        frame.recycle()
        return result
    }

    private fun write(bitmap: Bitmap, file: File): File {
        // The cache directory is created on first use.
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The bitmap is recycled after writing, so callers receive only the file.
        bitmap.recycle()
        return file
    }
}
