/*
 * Ends the optimizing state on the fragment, first showing a short failure toast when the
 * optimization did not succeed.
 */
package com.zenderia.app.gif

import android.widget.Toast
import com.zenderia.app.R

class OptimizeFinishCoroutine(
    private val parent: OptimizeCoroutine,
    private val success: Boolean
) {

    suspend fun invokeSuspend() {
        if (!success) {
            Toast.makeText(parent.fragment.requireActivity(), R.string.gif_optimize_failed, Toast.LENGTH_SHORT).show()
        }

        parent.fragment.showOptimizing(false)
    }
}
