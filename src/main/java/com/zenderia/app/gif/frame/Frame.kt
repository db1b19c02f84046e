/*
 * A plain holder for one frame's file path, delay and optional bitmap; path() returns the same
 * string as file.
 */
package com.zenderia.app.gif.frame

import android.graphics.Bitmap

// One decoded frame: the file it was written to, its delay in ms and, for previews, its bitmap.
class Frame(val file: String, val delay: Int = 0, val bitmap: Bitmap? = null) {
    fun path() = file
}
