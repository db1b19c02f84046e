/*
 * Deletes the entries inside the gif maker's cache and temp directories, leaving both directories
 * themselves in place.
 */
package com.zenderia.app.gif

import com.zenderia.app.gif.maker.GifMaker
import kotlinx.coroutines.CoroutineScope

internal class ClearCacheFilesLambda() : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Empties the working directories of the gif maker
        val caches = arrayOf(GifMaker.cacheDirectory(), GifMaker.tempDirectory())
        for (cache in caches) {
            // A missing path or a plain file at either location is skipped rather than listed.
            if (cache.exists() && cache.isDirectory) {
                for (file in cache.listFiles()) {
                    file.delete()
                }
            }
        }
    }
}
