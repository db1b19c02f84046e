package com.zenderia.app.image.edit

import android.net.Uri
import com.zenderia.app.ImageDownloadService.Downloader
import com.zenderia.app.util.ImageSize
import com.zenderia.app.util.Size
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the image behind [uri] into the edit cache and loads it.
 * Local files are read directly, http(s) images are downloaded first.
 */
internal suspend fun ImageEditActivity.prepareImageAsync(uri: Uri) {
    // Show progress on the main thread before the blocking copy or download starts.
    withContext(Dispatchers.Main) {
        setProgressVisible(true)
    }
    val scheme = uri.scheme
    val sourceFile = when {
        // A missing scheme is treated as a plain path; a null path throws here.
        scheme == null || scheme.startsWith("file") -> File(uri.path!!)
        scheme.startsWith("http") -> Downloader.download(this, uri).toBlocking().first()
        else -> null
    }

    val editedImageTransferDir = File(cacheDir, "ImageEdit")
    // An unreadable source or an unknown scheme yields null. Otherwise the file replaces any
    // earlier "origin" copy.
    val workingFile = sourceFile
        ?.takeIf { it.canRead() }
        ?.copyTo(File(editedImageTransferDir, "origin"), true)
    if (workingFile == null) {
        withContext(Dispatchers.Main) {
            PrepareAsyncNotFoundToast(PrepareImageAsyncContinuation(this@prepareImageAsync)).invoke(this)
        }
        return
    }

    onChangeSize(Size.of(workingFile.path))
    withContext(Dispatchers.Main) {
        PrepareAsyncReset(PrepareImageAsyncContinuation(this@prepareImageAsync), workingFile).invoke(this)
    }
}

/** The editor that the steps of [prepareImageAsync] work on. */
internal class PrepareImageAsyncContinuation(val activity: ImageEditActivity)
