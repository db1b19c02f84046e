/*
 * Shows and returns a short toast asking for more images; ReleaseSaveCoroutine runs it on the main
 * dispatcher when fewer than two frames are selected.
 */
package com.zenderia.app.gif

import android.widget.Toast
import com.zenderia.app.R
import kotlinx.coroutines.CoroutineScope

class LeastImageToast(
    private val owner: ReleaseSaveCoroutine
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Toast {
        return Toast.makeText(owner.fragment.requireActivity(), R.string.gif_make_image_least, Toast.LENGTH_SHORT).also {
            it.show()
        }
    }
}
