/*
 * Suspend callable that keeps the latest scope and view it was given, then has the header view
 * reload its header.
 */
package com.zenderia.app.view

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Suspend handler that forwards a view event to [PostReadHeaderView.reloadHeader]. */
internal class PostReadHeaderReloadJob(
    private val headerView: PostReadHeaderView,
) {
    /**
     * Lateinit, so it has no value until invoke first runs.
     */
    private lateinit var scope: CoroutineScope
    private var view: View? = null
    suspend operator fun invoke(coroutineScope: CoroutineScope, view: View?) {
        this.scope = coroutineScope
        this.view = view
        headerView.reloadHeader()
    }
}
