/*
 * The frame times are just the indices 0 to n-1, and decode reads the file at that index. The size
 * comes from a bounds-only decode of the first path, so no pixels are loaded for it. An empty list
 * throws in the constructor.
 */
package com.zenderia.app.gif.maker

import android.graphics.Bitmap
import android.graphics.BitmapFactory

// A GIF made from a set of images: frame time i is the i-th image, drawn in the size of the first.
class GifMakeInfoImage(val paths: List<String>) : GifMakeInfo() {
    override val width: Int
    override val height: Int

    init {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(paths.first(), options)
        width = options.outWidth
        height = options.outHeight
    }

    /**
     * Example: three paths give times 0, 1 and 2, which decode turns back into list indices.
     */
    override fun frameTimes(): List<Long> = paths.indices.map { it.toLong() }

    override fun decode(time: Long): Bitmap = BitmapFactory.decodeFile(paths[time.toInt()])
}
