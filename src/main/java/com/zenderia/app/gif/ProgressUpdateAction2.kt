/*
 * Pushes encoding progress for one finished frame to the fragment's progress bar.
 */
package com.zenderia.app.gif

import kotlinx.coroutines.CoroutineScope

internal class ProgressUpdateAction2(
    private val owner: ScrollUpdateLambda,
    private val done: Int,
    private val total: Int
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // One is added to done, so done 4 with total 10 shows 0.5.
        owner.owner.fragment.updateProgressBar((done + 1.0f) / total)
    }
}
