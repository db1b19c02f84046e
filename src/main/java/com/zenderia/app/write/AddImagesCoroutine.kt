/*
 * Adds picked image files to the post editor's adapter, either inserting them in order from a
 * given position or appending them. Each readable path is checked against the image-count limit,
 * optionally resized into a cache, and turned into an ImageSizeConfig. Failing the count limit or
 * the resize ends the whole run. A file without a config is alerted and skipped. List changes and
 * dialogs run on the Main dispatcher, while the loop itself runs on the caller's context.
 */
package com.zenderia.app.write

import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.realm.ImageSizeConfig
import com.zenderia.app.util.FileUtils.formatFileSizeWhole
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun addImagesCoroutine(
    activity: PostWriteActivity,
    recyclerView: RecyclerView,
    position: Int,
    paths: Collection<String>,
    maxImage: Long,
    resizeImage: Boolean,
    maxUploadBytes: Long,
) {
    // Returns before prepareAdding or any other UI work if the activity is no longer active.
    if (!activity.isActive) return

    val adapter = recyclerView.adapter as ImageAdapter? ?: return
    val hasAlert = AtomicBoolean(false)
    val newPosition = AtomicInteger(position)
    // A negative position means append. Otherwise images go in consecutively, so position 2 with
    // three files fills slots 2, 3 and 4.
    val usePosition = position >= 0

    withContext(Dispatchers.Main) {
        prepareAdding(activity)
    }

    for (path in paths) {

        // Unreadable paths are skipped silently and never count toward the limit.
        if (File(path).canRead().not()) {
            continue
        }

        var imageAdapterCount = adapter.imageCount()
        // The count is rechecked for every file. With maxImage 5 and 4 images present, the first
        // file is added and the second triggers the alert. The early return also skips finishAlert
        // and refreshAdapter.
        if (imageAdapterCount >= maxImage) {

            val message = activity.getString(R.string.post_write_image_max, maxImage)
            withContext(Dispatchers.Main) {
                showMaxCountAlert(activity, message)
            }
            return
        }

        val fixedPath = if (resizeImage) {
            // The current count is passed to the resizer, and a null result is treated as a failed
            // resize.
            ImageResizer.resizeToCache(ImageResizer.INSTANCE, path, imageAdapterCount)
        } else {
            path
        }

        if (fixedPath == null) {
            withContext(Dispatchers.Main) {
                showResizeFailedAlert(activity)
            }
            return
        }

        val config = ImageSizeConfig.fromPath(fixedPath, maxUploadBytes)
        // A null config is reported with the maxUploadBytes limit, and hasAlert records it for
        // finishAlert.
        if (config == null) {
            val humanSize = formatFileSizeWhole(maxUploadBytes)
            val message = activity.getString(R.string.post_write_less_max_upload_bytes, humanSize)
            withContext(Dispatchers.Main) {
                showMaxUploadBytesAlert(activity, message)
            }
            hasAlert.set(true)
            continue
        }

        val images = adapter.images()
        if (usePosition) {
            withContext(Dispatchers.Main) {
                // The list insert and the adapter notification happen together on the main thread.
                images.add(newPosition.get(), config)
                insertImageAt(adapter, newPosition.get())
            }
            newPosition.incrementAndGet()
        } else {
            withContext(Dispatchers.Main) {
                images.add(config)
                appendImage(adapter, images)
            }
        }
    }

    withContext(Dispatchers.Main) {

        finishAlert(hasAlert.get(), activity)
    }

    withContext(Dispatchers.Main) {

        refreshAdapter(adapter, activity)
    }
}
