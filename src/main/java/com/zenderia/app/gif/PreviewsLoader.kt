/*
 * Fills the range screen's thumbnails with frames sampled evenly across the video, then sets up
 * the seek range. Without a maker it shows the not-supported state and returns early. Otherwise
 * sampling runs here, every view update hops to the main thread, and the preview state is hidden
 * at the end.
 */
package com.zenderia.app.gif

import com.zenderia.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.max

class PreviewsLoader(
        val fragment: GifSeekFragmentHost,
        private val layout: GifSelectLayout
) {
    // The range screen's views, as the loader's steps read them.
    val previews get() = layout

    suspend fun load(scope: CoroutineScope) {
        val maker = fragment.getMaker()

        if (maker == null) {
            withContext(Dispatchers.Main) {
                com.zenderia.app.gif.ShowNotSupportedLambda(this@PreviewsLoader).invoke(this)
            }

            return
        }

        withContext(Dispatchers.Main) {
            ShowPreviewLambda(this@PreviewsLoader).invoke(this)
        }

        try {
            val duration = maker.getVideoInfo().getVideoDuration()
            val size = layout.getThumbs().size

            // Interval between preview frames is never below 1
            val interval = max(duration.toFloat() / size, 1f).toLong()

            // Duration 10000 with 4 thumbs gives interval 2500, so frames come from positions 1,
            // 2501, 5001 and 7501; duration 2 with 4 thumbs clamps to interval 1, giving positions
            // 1 to 4.
            layout.getThumbs().forEachIndexed { i, iv ->
                val position = i * interval + 1

                // Each frame is awaited before the next is requested, so frames are decoded one at
                // a time in thumb order.
                val frame = maker.makeFrame(true, position).await()

                if (iv != null) {
                    withContext(Dispatchers.Main) {
                        iv.setImageBitmap(frame.bitmap)
                        // Keeps the frame on the view, so code holding the thumb can get it back.
                        iv.setTag(R.id.gifEncoDe_frame, frame)

                        val positionForLayout = (i * interval) + frame.delay

                        UpdatePreviewFrameLambda(iv, i, frame, this@PreviewsLoader, interval, maker, size).invoke(this)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)

            // An exception without a message falls back to the not-supported text.
            val message = e.message ?: fragment.getString(R.string.gif_not_supported)

            withContext(Dispatchers.Main) { ((fragment.getActivity()) as? GifMakeActivity)?.showMessage(message) }
        }

        // wait releases the lock and blocks this thread until it is notified or 5000 ms pass.
        if (!fragment.isReady()) {
            synchronized(fragment.getLock()) {
                (fragment.getLock() as java.lang.Object).wait(5000)
            }
        }

        // Checked again because the wait may have ended by timeout rather than by notification.
        if (fragment.isReady()) {
            val duration = maker.getVideoInfo().getVideoDuration()

            withContext(Dispatchers.Main) {
                ConfigureSeekRangeLambda(this@PreviewsLoader, duration.toLong()).invoke(this)
            }
        } else {
            val activity = fragment.getActivity()
            if (activity is GifMakeActivity) {
                val message = fragment.getString(R.string.gif_not_supported)

                withContext(Dispatchers.Main) { activity.showMessage(message) }
            }
        }

        withContext(Dispatchers.Main) {
            com.zenderia.app.gif.HidePreviewLambda(this@PreviewsLoader).invoke(this)
        }
    }
}
