/*
 * Filters on the CPU even though it extends GLSurfaceView. Each change to the source or the effect
 * reruns render, which draws the source through a ColorMatrixColorFilter into a new bitmap and
 * passes it to onRendered. FilterOptionsAdapter's loader drives it off screen, and PhotoEditor
 * calls applyFilter directly.
 */
package com.zenderia.app.image.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.opengl.GLSurfaceView

/**
 * Shows a picture with a filter effect (a colour matrix) applied; [image] is the filtered picture.
 * The filtering is done on the bitmap itself, so it works without a GL context.
 */
class ImageFilterView(context: Context) : GLSurfaceView(context) {
    private var source: Bitmap? = null
    private var effect: ColorMatrix? = null
    var image: Bitmap? = null
        private set
    /** Told each drawn picture, as a GL renderer tells its frames. */
    var onRendered: ((Bitmap?) -> Unit)? = null

    fun setSourceBitmap(bitmap: Bitmap?) {
        source = bitmap
        render()
    }

    fun setImage(bitmap: Bitmap?) = setSourceBitmap(bitmap)

    fun setFilterEffect(effect: ColorMatrix?) {
        this.effect = effect
        render()
    }

    private fun render() {
        // Without a source, image becomes null, and onRendered still hears of it.
        image = source?.let { applyFilter(it, effect) }
        // Called at once on the caller's thread for each setter, so setting both the source and
        // the effect reports twice.
        onRendered?.invoke(image)
    }

    companion object {
        /** A copy of [bitmap] with [matrix] applied to its colours, or [bitmap] itself without one. */
        @JvmStatic
        fun applyFilter(bitmap: Bitmap, matrix: ColorMatrix?): Bitmap {
            // The same bitmap comes back, not a copy.
            if (matrix == null) return bitmap
            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            paint.colorFilter = ColorMatrixColorFilter(matrix)
            Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
            return result
        }
    }
}
