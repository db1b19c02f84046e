/*
 * Refreshes the RecentView on every click, whichever view triggered it.
 */
package com.zenderia.app.recent

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class RecentViewRefreshAction(
    private val recentView: RecentView
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, anchorView: View?) {
        recentView.refresh()
    }
}
