/*
 * Passes the showOrigin flag straight to the fragment's displayInfo to refresh the preview.
 */
package com.zenderia.app.gif

import kotlinx.coroutines.CoroutineScope

class OnChangeOriginSeeCoroutine(
    private val fragment: GifPreviewFragment,
    private val showOrigin: Boolean
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        fragment.displayInfo(showOrigin)
    }
}
