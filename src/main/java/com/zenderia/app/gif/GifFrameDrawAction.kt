/*
 * Seeks the owner's GIF to one frame, doing nothing once the drawable is null.
 */
package com.zenderia.app.gif

internal class GifFrameDrawAction(
    private val task: GifFrameLoopTask,
    private val index: Int,
) {
    suspend operator fun invoke() {
        task.owner.gifDrawable?.seekToFrame(index)
    }
}
