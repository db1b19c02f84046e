/*
 * Coroutine handler that switches reply sorting to DEFAULT through the manager that
 * ContentReplySortUI returns for the holder.
 */
package com.zenderia.app.read.reply2

import android.content.res.ColorStateList
import android.view.View
import com.zenderia.app.type.ReplySort
import kotlinx.coroutines.CoroutineScope

class SetDefaultStatus internal constructor(
    private val colors: ColorStateList,
    private val normalColor: Int,
    private val pressedColor: Int,
    private val holder: ContentReplySortUI,
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        view: View?,
    ) {
        // If get() returns null, the call is skipped and nothing changes.
        ContentReplySortUI.getManager(holder)
            .get()
            ?.setReplySort(ReplySort.DEFAULT)
    }
}
