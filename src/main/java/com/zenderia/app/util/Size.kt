/*
 * Holds a picture's dimensions, with a factory that reads them from a file header through
 * ImageSize and copies its width and height into a new value.
 */
package com.zenderia.app.util

/**
 * A picture's width and height (the editor's; [ImageSize] also tells whether it was scaled or cropped).
 */
data class Size(val width: Int, val height: Int) {
    /**
     * A zero or negative side makes the whole size invalid.
     */
    val isValid: Boolean
        get() = width > 0 && height > 0

    companion object {
        /** The size in the header of the picture at [path], without decoding its pixels. */
        @JvmStatic
        fun of(path: String): Size = ImageSize.companion.fromPath(path).let { Size(it.width, it.height) }
    }
}
