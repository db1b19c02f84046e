/*
 * Forwards a long click on a left-column cell, with its fixed cell index, to the holder's
 * long-click dispatch.
 */
package com.zenderia.app.recent

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class ChildLongClickAction(
    private val holder: RecentPageHolder,
    private val position: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        RecentPageHolder.performLongClick(holder, position)
    }
}
