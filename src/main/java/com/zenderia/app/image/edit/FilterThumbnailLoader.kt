package com.zenderia.app.image.edit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.ViewGroup
import com.zenderia.app.R
import com.zenderia.app.image.editor.ImageFilterView
import com.zenderia.app.util.DisplayUtil
import com.zenderia.app.util.ImageSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Renders adapter.filters one at a time on a temporary view, then detaches it.
 */
class FilterThumbnailLoader(
    private val adapter: ImageEditFilterAdapter,
    private val file: File,
    internal val context: Context,
) : suspend (CoroutineScope) -> Unit {
    /** The picture that the filters are drawn on. */
    val image: Bitmap?
        get() = adapter.bitmap

    override suspend fun invoke(scope: CoroutineScope) {
        val path = file.path
        val options = BitmapFactory.Options().apply {
            // RGB_565 uses 2 bytes per pixel instead of 4; thumbnails need no alpha.
            inPreferredConfig = Bitmap.Config.RGB_565
            // Decodes at a reduced sample size aimed at a 100x100 target.
            inSampleSize =
                ImageSize.companion.fromPath(path).calculateSampleSize(100, 100)
        }
        val bitmap = BitmapFactory.decodeFile(path, options)
        adapter.bitmap = bitmap

        val size = DisplayUtil.dpToPx(100)
        val drawer = adapter.holderView?.findViewById<ViewGroup>(R.id.image_edit_filter_holder)
        // Off-screen view that renders the filter thumbnails
        val editor = withContext(Dispatchers.Main) {
            // Views must be created and attached on the main thread.
            ImageFilterView(context).also { view ->
                view.layoutParams = ViewGroup.LayoutParams(size, size)
                drawer?.addView(view)
            }
        }
        adapter.filterView = editor
        editor.setSourceBitmap(adapter.bitmap)
        // The renderer marks each filter drawn and notifies adapter.lock; the loop goes on once it has.
        adapter.filters.forEachIndexed { index, filter ->
            delay(10)
            adapter.position = index
            withContext(Dispatchers.Main) { editor.setFilterEffect(filter) }
            // Blocks until the lock is notified before moving to the next filter
            synchronized(adapter.lock) {
                while (!adapter.isDrawn(index)) (adapter.lock as java.lang.Object).wait()
            }
        }
        withContext(Dispatchers.Main) { drawer?.removeView(editor) }
        adapter.filterView = null
    }
}
