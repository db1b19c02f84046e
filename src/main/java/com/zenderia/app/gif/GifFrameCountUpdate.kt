/*
 * Shows the frame count in the caption text, doing nothing when there is no caption view.
 */
package com.zenderia.app.gif

import com.zenderia.app.R

internal class GifFrameCountUpdate(
    private val owner: GifImageSelectFragment,
    private val count: Int,
) {
    suspend operator fun invoke() {
        owner.ui.captionText?.text = owner.getString(R.string.gif_frame_count, count)
    }
}
