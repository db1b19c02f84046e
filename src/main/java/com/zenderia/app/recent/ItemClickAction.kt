/*
 * Forwards a click on a right-column cell, with its fixed cell index, to the holder's click
 * dispatch.
 */
package com.zenderia.app.recent

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class ItemClickAction(
    private val holder: RecentPageHolder,
    private val position: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        RecentPageHolder.performClick(holder, position)
    }
}
