/*
 * Resets the host's progress to zero, then shows the progress container if present.
 */
package com.zenderia.app.gif

import android.view.View

internal class GifVideoSeekShowAction(
    private val owner: GifFrameExtractTask,
) {
    suspend operator fun invoke() {
        owner.host.updateProgressBar(0f)
        owner.host.ui.progressContainer?.visibility = View.VISIBLE
    }
}
