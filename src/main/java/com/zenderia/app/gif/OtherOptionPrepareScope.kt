/*
 * Runs up to three makeGifAsync passes on the fragment's frame selection, publishing each job as
 * extractJob and joining it before the next; a null selection does nothing.
 */
package com.zenderia.app.gif

internal class OtherOptionPrepareScope(private val fragment: GifImageSelectFragment) {
    @Suppress("UNUSED")
    suspend fun invoke() {
        val gifMaker = fragment.frameSelection ?: return

        fragment.extractJob = gifMaker.makeGifAsync(fragment.isCached, true, fragment.frameDelay)
        fragment.extractJob?.join()

        // A cached fragment stops after the first pass.
        if (fragment.isCached) return

        fragment.extractJob = gifMaker.makeGifAsync(true, false, fragment.frameDelay)
        fragment.extractJob?.join()

        fragment.extractJob = gifMaker.makeGifAsync(true, true, fragment.frameDelay)
        fragment.extractJob?.join()
    }
}
