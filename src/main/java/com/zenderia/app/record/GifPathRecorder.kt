/*
 * Holds the last path passed to record and logs each one at info level. Only record can change the
 * path, and passing null clears it.
 */
package com.zenderia.app.record

import timber.log.Timber

/** Keeps the GIF the maker last showed, so that a crash report or log names the file being made. */
object GifPathRecorder {
    var lastPath: String? = null
        private set

    fun record(path: String?) {
        lastPath = path
        Timber.i("gif: %s", path)
    }
}
