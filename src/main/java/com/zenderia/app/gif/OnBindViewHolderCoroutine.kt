/*
 * Binds the frame image for the given item id into the view holder through the adapter.
 */
package com.zenderia.app.gif

import kotlinx.coroutines.CoroutineScope

class OnBindViewHolderCoroutine(
    private val adapter: GifFrameAdapter,
    private val holder: GifImageItem.ViewHolder,
    private val itemId: Long
) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        adapter.bindFrameImage(holder, itemId)
    }
}
