/*
 * Loads a file into the editor view, showing the progress indicator on the main thread first. The
 * decoded bitmap is then handed to showEditorBitmap, which hides the indicator again.
 */
package com.zenderia.app.image.edit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun ImageEditActivity.modeEditInEditor(file: File) {
    withContext(Dispatchers.Main) {
        setProgressVisible(true)
    }

    val options = BitmapFactory.Options().apply {
        inMutable = true
        inPreferredConfig = Bitmap.Config.ARGB_8888
    }
    // Decoding runs in the caller's coroutine context, not on Main.
    val bmp = BitmapFactory.decodeFile(file.path, options)

    withContext(Dispatchers.Main) {
        showEditorBitmap(bmp)
    }
}
