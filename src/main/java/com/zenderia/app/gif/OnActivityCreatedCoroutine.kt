/*
 * Shows the preview info with the origin view off by calling displayInfo(false).
 */
package com.zenderia.app.gif

import kotlinx.coroutines.CoroutineScope

class OnActivityCreatedCoroutine(private val fragment: GifPreviewFragment) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        fragment.displayInfo(false)
    }
}
