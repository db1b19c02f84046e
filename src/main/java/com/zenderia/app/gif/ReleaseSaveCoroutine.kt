package com.zenderia.app.gif

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReleaseSaveCoroutine(
    val fragment: GifImageSelectFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Without a frame selection there is nothing to encode.
        val maker = fragment.frameSelection ?: return

        // Stops all pending fragment work before a new encode starts.
        fragment.encodeDisposable?.cancel()
        fragment.encodeDisposable = null
        fragment.extractDeferred?.cancel()
        fragment.extractDeferred = null
        fragment.frameDisposable?.cancel()
        fragment.frameDisposable = null
        fragment.extractDisposable?.cancel()
        fragment.extractDisposable = null

        // A GIF needs at least two frames; otherwise only a toast is shown.
        if (maker.images().size < 2) {
            withContext(Dispatchers.Main) {
                LeastImageToast(this@ReleaseSaveCoroutine).invoke(this)
            }
            return
        }

        withContext(Dispatchers.Main) {
            ProgressResetAction(this@ReleaseSaveCoroutine).invoke(this)
        }

        // Delay is divided by speed, e.g. delay 100 at speed 2 gives 50.
        val path = with(fragment) {
            maker.makeGif(
                fitMatch,
                reverseOrder,
                transform.rotation(),
                transform.flipHorizontal(),
                transform.flipVertical(),
                (frameDelay / speed).toLong(),
                ScrollUpdateLambda(this@ReleaseSaveCoroutine)
            )
        }.await()

        withContext(Dispatchers.Main) {
            DeliverGifResult(this@ReleaseSaveCoroutine, path).invoke(this)
        }
    }
}
