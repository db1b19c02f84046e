/*
 * Resizes the newest file on the edit stack into a new cache file named by nanoTime, then passes
 * the outcome to resizeResult on the main thread.
 */
package com.zenderia.app.image.edit

import com.zenderia.app.util.ImageSize
import com.zenderia.app.write.ImageResizer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImageEditActivity.onCompleteEditResize(size: ImageSize) {
    val parent = File(cacheDir, "ImageEdit")
    val orFile = getStackFiles().last()
    val newFile = File(parent, System.nanoTime().toString())
    val callback = ResizeCallback(this, orFile, newFile)
    val resolvedPath: String? = try {
        ImageResizer.INSTANCE.resizeImage(orFile.path, newFile, callback)
    } catch (e: Exception) {
        null
    }

    withContext(Dispatchers.Main) {
        resizeResult(resolvedPath, newFile)
    }
}
