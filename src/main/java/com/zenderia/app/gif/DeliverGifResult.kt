/*
 * Hides the progress overlay of the fragment held by a ReleaseSaveCoroutine and passes the
 * finished GIF path to the host activity as a result bundle.
 */
package com.zenderia.app.gif

import android.os.Bundle
import android.view.View
import kotlinx.coroutines.CoroutineScope

class DeliverGifResult(
    private val owner: ReleaseSaveCoroutine,
    private val path: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        owner.fragment.ui.progressContainer?.visibility = View.GONE

        owner.fragment.activity.let {
            // Any other host, or a null activity, gets no result, though the progress is still
            // hidden.
            if (it is GifMakeActivity) {
                it.onFragmentResult(owner.fragment, Bundle().apply {
                    putString("extra_gif_path", path)
                })
            }
        }
    }
}
