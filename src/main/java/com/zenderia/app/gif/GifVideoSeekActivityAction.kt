/*
 * Passes the host and saved state to the host's GifMakeActivity, skipping when the activity is
 * absent or another type.
 */
package com.zenderia.app.gif

import android.os.Bundle

internal class GifVideoSeekActivityAction(
    private val owner: GifFrameExtractTask,
    private val savedState: Bundle?,
) {
    suspend operator fun invoke() {
        val activity = owner.host.activity as? GifMakeActivity ?: return
        activity.handleSavedState(owner.host, savedState)
    }
}
