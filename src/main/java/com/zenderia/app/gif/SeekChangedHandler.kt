/*
 * Waits 300 ms, then on the main thread passes the stored progress and position, truncated to Int,
 * to the model's seek listener if one is set; cancelling during the delay skips the call.
 */
package com.zenderia.app.gif

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SeekChangedHandler(
        private val fragment: GifSeekFragmentHost,
        private val progress: Double,
        private val position: Double
) {
    suspend fun run(scope: CoroutineScope) {
        delay(300)

        withContext(Dispatchers.Main) {
            fragment.getModel().getSeekListener()?.onSeek(progress.toInt(), position.toInt())
        }
    }
}
