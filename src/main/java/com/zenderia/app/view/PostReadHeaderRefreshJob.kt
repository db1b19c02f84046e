/*
 * Suspend callable that saves the passed scope and view, then asks the injected header view to
 * refresh its header.
 */
package com.zenderia.app.view

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Suspend handler that forwards a view event to [PostReadHeaderView.refreshHeader]. */
internal class PostReadHeaderRefreshJob(
    private val headerView: PostReadHeaderView,
) {
    private lateinit var scope: CoroutineScope
    /**
     * Nullable because invoke accepts a null view, and each call overwrites the previous one.
     */
    private var view: View? = null
    suspend operator fun invoke(coroutineScope: CoroutineScope, view: View?) {
        this.scope = coroutineScope
        this.view = view
        headerView.refreshHeader()
    }
}
