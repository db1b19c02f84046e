/*
 * Refreshes the GIF preview screen: it resets the toggle without firing its handler, enables the
 * toggle only while an optimize job exists, and, under GifMakeActivity, shows the size limit, the
 * info text and the GIF at gifPath.
 */
package com.zenderia.app.gif

import com.zenderia.app.R
import com.zenderia.app.image.clear
import com.zenderia.app.util.FileUtils
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import pl.droidsonroids.gif.GifDrawable

class DisplayInfoCoroutine(
    val fragment: GifPreviewFragment,
    private val checked: Boolean,
    private val infoText: String,
    private val gifPath: String
) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        // The listener is removed first so that setting isChecked on the next line does not
        // trigger the old handler.
        fragment.model.progressContainer?.setOnCheckedChangeListener(null)
        fragment.model.progressContainer?.isChecked = !checked
        // attach the checked-change handler with the default coroutine context
        fragment.model.progressContainer?.let {
            it.onCheckedChange { view, checked -> CheckedChangeHandler(this@DisplayInfoCoroutine).createForCheckedChange(this, view, checked) }
        }
        fragment.model.progressContainer?.isEnabled = fragment.optimizeJob != null

        (fragment.activity as? GifMakeActivity)?.run {
            val maxSizeText = FileUtils.formatFileSize(maxSize)
            fragment.model.titleText?.text = fragment.getString(R.string.gif_optimize_max_size, maxSizeText)
            fragment.model.infoText?.text = infoText
            fragment.model.videoView?.clear()
            // The old image is cleared before a new GifDrawable is decoded from gifPath.
            fragment.model.videoView?.setImageDrawable(GifDrawable(gifPath))
        }
    }
}
