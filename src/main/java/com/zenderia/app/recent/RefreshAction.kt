/*
 * Routes a click to RecentPageHolder.performRefresh, which reports the holder's page to its pager
 * adapter.
 */
package com.zenderia.app.recent

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class RefreshAction(
    private val holder: RecentPageHolder
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        RecentPageHolder.performRefresh(holder)
    }
}
