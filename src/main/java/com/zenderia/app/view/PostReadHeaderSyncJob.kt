/*
 * Suspend callable that records the calling scope and view, then tells the injected header view to
 * sync its header.
 */
package com.zenderia.app.view

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Suspend handler that forwards a view event to [PostReadHeaderView.syncHeader]. */
internal class PostReadHeaderSyncJob(
    private val headerView: PostReadHeaderView,
) {
    private lateinit var scope: CoroutineScope
    private var view: View? = null
    /**
     * The scope and view are stored before the sync call, so they are set even if it throws.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope, view: View?) {
        this.scope = coroutineScope
        this.view = view
        headerView.syncHeader()
    }
}
