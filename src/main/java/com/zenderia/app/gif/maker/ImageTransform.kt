/*
 * A mutable value that callers set and read through the properties or the Java-style getters.
 * Being a data class, it hashes by its fields, which GifMakeInfo relies on to name frame files.
 */
package com.zenderia.app.gif.maker

// The rotation (0, 90, 180 or 270 degrees) and flips applied to every frame of a GIF being made.
data class ImageTransform(
    var rotation: Int = 0,
    var flipHorizontal: Boolean = false,
    var flipVertical: Boolean = false
) {
    fun rotation() = rotation

    fun flipHorizontal() = flipHorizontal

    fun flipVertical() = flipVertical
}
