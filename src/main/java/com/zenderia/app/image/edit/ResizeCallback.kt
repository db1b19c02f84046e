/*
 * Given the picture's size, returns the size typed into the resize panel (activity.editorSize),
 * with its two flags set to true and false. When the activity has no size, it returns the given
 * size itself.
 */
package com.zenderia.app.image.edit

import com.zenderia.app.util.ImageSize
import java.io.File

/**
 * The size that a resize of [orFile] into [newFile] asks of ImageResizer: the size entered in the editor's resize
 * panel, or the picture's own when none is.
 */
internal class ResizeCallback(
    private val activity: ImageEditActivity,
    private val orFile: File,
    private val newFile: File,
) : (ImageSize) -> ImageSize? {
    override fun invoke(size: ImageSize): ImageSize =
        activity.editorSize?.let { ImageSize(it.width, it.height, true, false) } ?: size
}
