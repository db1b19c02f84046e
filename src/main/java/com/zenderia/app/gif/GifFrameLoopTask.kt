/*
 * Plays a GIF frame by frame: it snaps the index to the adapter's nearest frame, draws that frame
 * on the main thread, waits a speed-scaled delay and advances with wraparound.
 */
package com.zenderia.app.gif

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class GifFrameLoopTask(val owner: GifImageSelectFragment) {
    suspend operator fun CoroutineScope.invoke() {
        val recyclerView = owner.ui.frameList ?: return
        val adapter = recyclerView.adapter as GifFrameAdapter? ?: return
        val frameCount = owner.gifDrawable?.numberOfFrames ?: 0
        // Returning on zero frames also keeps the modulo below from dividing by zero.
        if (frameCount <= 0) return

        // Steps through the frames on the main thread until cancelled or the drawable is gone.
        var currentPosition = 0
        while (isActive && owner.gifDrawable != null) {
            currentPosition = adapter.indexOfNearestFrame(currentPosition)
            val framePosition = currentPosition
            withContext(Dispatchers.Main) {
                GifFrameDrawAction(this@GifFrameLoopTask, framePosition).invoke()
            }
            // For example, a frameDelay of 100 at speed 2 gives a 50 ms wait.
            val delayMillis = (owner.frameDelay / owner.speed).toLong()
            delay(delayMillis)
            // With 10 frames, index 9 wraps back to 0.
            currentPosition = (currentPosition + 1) % frameCount
        }
    }
}
