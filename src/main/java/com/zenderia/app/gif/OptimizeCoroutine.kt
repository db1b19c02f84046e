/*
 * Optimizes the fragment's source GIF: the busy state is shown on the main thread, GifMaker writes
 * the output, the info is shown again, and the busy state ends on the main thread.
 */
package com.zenderia.app.gif

import com.zenderia.app.gif.maker.GifMaker
import com.zenderia.app.util.ImageSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class OptimizeCoroutine(
    val fragment: GifPreviewFragment,
    private val force: Boolean,
    private val options: ImageSize?
) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            OptimizeStartCoroutine(this@OptimizeCoroutine).invokeSuspend()
        }

        val f = File(fragment.sourcePath)
        // The output file sits beside the source, so /a/clip.gif gives /a/clip_o.gif.
        val o = File(f.parent, f.nameWithoutExtension + "_o.gif")
        val optimized = GifMaker.optimize(force, options, f, o)

        if (optimized) {
            // optimizedPath changes only on success, so a failed run keeps the earlier value.
            fragment.optimizedPath = o.path
        }

        fragment.displayInfo(true)

        withContext(Dispatchers.Main) {
            OptimizeFinishCoroutine(this@OptimizeCoroutine, optimized).invokeSuspend()
        }
    }
}
