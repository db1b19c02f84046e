/*
 * Makes the outer continuation's activity show its progress indicator by passing true to
 * setProgressVisible.
 */
package com.zenderia.app.image.edit

import kotlinx.coroutines.CoroutineScope

internal class PrepareAsyncShowProgress(private val outer: PrepareImageAsyncContinuation) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        outer.activity.setProgressVisible(true)
    }
}
