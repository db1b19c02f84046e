/*
 * Suspend callable that saves the caller's scope and view, then asks the header view to update its
 * header.
 */
package com.zenderia.app.view

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Suspend handler that forwards a view event to [PostReadHeaderView.updateHeader]. */
internal class PostReadHeaderUpdateJob(
    private val headerView: PostReadHeaderView,
) {
    private lateinit var scope: CoroutineScope
    private var view: View? = null
    /**
     * Each call replaces both stored values, so only the most recent scope and view are kept.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope, view: View?) {
        this.scope = coroutineScope
        this.view = view
        headerView.updateHeader()
    }
}
