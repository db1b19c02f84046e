/*
 * Shows the fragment's progress overlay and resets its bar to zero before ReleaseSaveCoroutine
 * starts encoding.
 */
package com.zenderia.app.gif

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ProgressResetAction(
    private val owner: ReleaseSaveCoroutine
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        owner.fragment.ui.progressContainer?.visibility = View.VISIBLE
        owner.fragment.updateProgressBar(0f)
    }
}
