/*
 * Turns the frames selected in a GifImageSelectFragment into a GIF. It cancels the fragment's
 * pending jobs, rejects fewer than two images, shows progress, then awaits the encoder with the
 * fragment's options. Finally it either delivers the file path or reports failure. Each UI step
 * switches to Dispatchers.Main.
 */
package com.zenderia.app.gif

import android.view.View
import android.widget.Toast
import com.zenderia.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReleaseSaveCoroutine(
    val fragment: GifImageSelectFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // With no frame selection there is nothing to encode, so it returns before cancelling any
        // job.
        val maker = fragment.frameSelection ?: return

        // Each job is cancelled and its field nulled, so the fragment holds no handle to stale
        // work once this encode starts.
        fragment.encodeDisposable?.cancel()
        fragment.encodeDisposable = null
        fragment.extractDeferred?.cancel()
        fragment.extractDeferred = null
        fragment.frameDisposable?.cancel()
        fragment.frameDisposable = null
        fragment.extractDisposable?.cancel()
        fragment.extractDisposable = null

        // With one image or none, only a toast is shown, and the jobs above stay cancelled.
        if (maker.images().size < 2) {
            withContext(Dispatchers.Main) {
                LeastImageToast(this@ReleaseSaveCoroutine).invoke(this)
            }
            return
        }

        withContext(Dispatchers.Main) {
            ProgressResetAction(this@ReleaseSaveCoroutine).invoke(this)
        }

        // Delay over speed is cut to a Long: delay 100 at speed 3.0 gives 33 per frame.
        val path = try {
            with(fragment) {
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
        } catch (e: Exception) {
            // A failed encode hides the progress and says so instead of delivering a file.
            withContext(Dispatchers.Main) {
                fragment.ui.progressContainer?.visibility = View.GONE
                Toast.makeText(fragment.requireActivity(), R.string.gif_make_img_fail, Toast.LENGTH_SHORT).show()
            }
            return
        }

        // This is reached only on success.
        withContext(Dispatchers.Main) {
            DeliverGifResult(this@ReleaseSaveCoroutine, path).invoke(this)
        }
    }
}
