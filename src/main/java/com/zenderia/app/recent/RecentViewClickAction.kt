/*
 * Passes the clicked view to the RecentView's click handling and ignores calls that supply no
 * view.
 */
package com.zenderia.app.recent

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class RecentViewClickAction(
    private val recentView: RecentView
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, anchorView: View?) {
        anchorView?.let(recentView::handleClick)
    }
}
