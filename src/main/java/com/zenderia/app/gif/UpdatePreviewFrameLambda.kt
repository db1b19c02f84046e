/*
 * Loads one extracted frame's file into its preview ImageView and advances the fragment's
 * progress.
 */
package com.zenderia.app.gif

import android.widget.ImageView
import com.zenderia.app.gif.frame.Frame
import com.zenderia.app.gif.maker.GifMaker
import com.zenderia.app.image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class UpdatePreviewFrameLambda(val imageView: ImageView, val index: Int, val frame: Frame, val loader: PreviewsLoader, val interval: Long, val maker: GifMaker<*>, val count: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Progress counts frames done including this one, so index 2 with count 5 gives 3/5 = 0.6;
        // the 1.0f keeps the division in floating point.
        loader.fragment.updateProgress((index + 1.0f) / count)
        ImageLoader.load(imageView, File(frame.file)).prepare().apply()
    }
}
