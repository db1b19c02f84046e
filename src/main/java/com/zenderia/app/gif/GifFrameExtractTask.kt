/*
 * Runs GifMaker's frame extraction on the file at path into GifMaker's cache folder, with
 * main-thread UI steps around it: GifVideoSeekShowAction before, per-frame progress during, and
 * hiding the host's progress container after.
 */
package com.zenderia.app.gif

import android.view.View
import com.zenderia.app.gif.maker.GifMaker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** The frames of a picked GIF, written as pictures into the maker's cache folder, for the select screen. */
internal class GifFrameExtractTask(val host: GifImageSelectFragment, private val path: String) {
    suspend fun run(): List<String> {
        withContext(Dispatchers.Main) { GifVideoSeekShowAction(this@GifFrameExtractTask).invoke() }
        try {
            // Extraction runs in the caller's context, and progress reaches Main through separate
            // launches; for example, index 4 of 10 frames gives (4 + 1) / 10 = 0.5.
            return GifMaker.Frames.extract(File(path), GifMaker.cacheDirectory()) { index, count ->
                GlobalScope.launch(Dispatchers.Main) { host.updateProgressBar((index + 1f) / count) }
            }
        } finally {
            // Inside finally, so the container is hidden whether extraction returns or throws; the
            // exception still reaches the caller.
            withContext(Dispatchers.Main) { host.ui.progressContainer?.visibility = View.GONE }
        }
    }
}
