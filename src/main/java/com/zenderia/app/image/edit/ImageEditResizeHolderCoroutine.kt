/*
 * Adapts an ImageEditResizeHolder into a suspend callback that ignores both its scope and view and
 * only calls refresh.
 */
package com.zenderia.app.image.edit

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class ImageEditResizeHolderCoroutine(
    private val resizeHolder: ImageEditResizeHolder,
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) = resizeHolder.refresh()
}
