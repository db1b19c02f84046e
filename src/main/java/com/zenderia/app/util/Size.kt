package com.zenderia.app.util

import android.graphics.BitmapFactory

/**
 * A picture's width and height.
 */
data class Size(val width: Int, val height: Int) {
    val isValid: Boolean
        get() = width > 0 && height > 0

    companion object {
        /** The size in the header of the picture at [path], without decoding its pixels. */
        @JvmStatic
        fun of(path: String): Size {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            return Size(options.outWidth, options.outHeight)
        }
    }
}
