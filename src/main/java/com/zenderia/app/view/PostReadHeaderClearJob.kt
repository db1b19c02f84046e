/*
 * Suspend callable that stores the caller's coroutine scope and view, then has the injected header
 * view clear its header.
 */
package com.zenderia.app.view

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Suspend handler that forwards a view event to [PostReadHeaderView.clearHeader]. */
internal class PostReadHeaderClearJob(
    private val headerView: PostReadHeaderView,
) {
    /**
     * Assigned on every invoke, so reading it before the first call throws.
     */
    private lateinit var scope: CoroutineScope
    private var view: View? = null
    suspend operator fun invoke(coroutineScope: CoroutineScope, view: View?) {
        this.scope = coroutineScope
        this.view = view
        headerView.clearHeader()
    }
}
