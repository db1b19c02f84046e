package com.zenderia.app.gif

import com.zenderia.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.max

class PreviewsLoader(
        private val fragment: GifSeekFragmentHost,
        private val layout: GifSelectLayout
) {
    suspend fun load(scope: CoroutineScope) {
        val maker = fragment.getMaker()

        // Without a maker, prepare and hide are both skipped.
        if (maker == null) {
            withContext(Dispatchers.Main) {
                com.zenderia.app.gif.ShowNotSupportedLambda(scope).invoke()
            }

            return
        }

        withContext(Dispatchers.Main) {
            fragment.PrepareLambda(scope).invoke()
        }

        try {
            val duration = maker.getVideoInfo().getVideoDuration()
            val size = layout.getThumbs().size

            // Interval between preview frames is never below 1
            val interval = max(duration.toFloat() / size, 1f).toLong()

            // E.g. duration 10000 over 8 thumbs: interval 1250, frames requested at 1, 1251, 2501.
            layout.getThumbs().forEachIndexed { i, iv ->
                val position = i * interval + 1

                // Frames are awaited one at a time; a null view still costs a frame.
                val frame = maker.makeFrame(true, position).await()

                if (iv != null) {
                    withContext(Dispatchers.Main) {
                        iv.setImageBitmap(frame.bitmap)
                        iv.setTag(R.id.gifEncoDe_frame, frame)

                        // Layout position is the slot start plus the frame's delay, without the +1
                        // offset.
                        val positionForLayout = (i * interval) + frame.delay

                        layout.setPositionInSmall(i, positionForLayout.toLong())
                        layout.setPositionInBig(positionForLayout.toLong())
                    }
                }
            }
        } catch (e: Exception) {
            // A failure skips the remaining thumbs but still reaches the ready wait and hide.
            Timber.e(e)

            val message = e.message ?: fragment.getString(R.string.gif_not_supported)

            ((fragment.getActivity()) as? GifMakeActivity)?.showMessage(message)
        }

        // Blocks this thread on the lock for up to 5000 ms; readiness is checked again afterwards.
        if (!fragment.isReady()) {
            synchronized(fragment.getLock()) {
                (fragment.getLock() as java.lang.Object).wait(5000)
            }
        }

        if (fragment.isReady()) {
            val duration = maker.getVideoInfo().getVideoDuration()

            withContext(Dispatchers.Main) {
                com.zenderia.app.gif.ShowPreviewLambda(scope, duration).invoke()
            }
        } else {
            val activity = fragment.getActivity()
            if (activity is GifMakeActivity) {
                val message = fragment.getString(R.string.gif_not_supported)

                activity.showMessage(message)
            }
        }

        withContext(Dispatchers.Main) {
            com.zenderia.app.gif.HidePreviewLambda(scope).invoke()
        }
    }
}
