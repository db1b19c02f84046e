/*
 * Loads a PostHeadManager's heads from gallery info only if it has none, then rebuilds its tab
 * layout on the main thread: an "all" tab, selected, followed by one tab per head.
 */
package com.zenderia.app.head

import android.view.View
import com.zenderia.app.R
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.response.PostHead
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LaunchApplyCoroutine(private val manager: PostHeadManager, private val info: GalleryInfo?) {

    suspend fun invokeSuspend() {
        val prevHeads: List<PostHead>? = manager.getHeads()
        // Heads that are already loaded are never overwritten.
        if (prevHeads != null && !prevHeads.isEmpty()) {
            return
        }
        manager.setHeads(info?.heads)
        // The tabs are rebuilt on the main thread
        withContext(Dispatchers.Main) {
            val layout = manager.getHeadTab() ?: return@withContext
            // Detaching the manager during the rebuild keeps the selecting addTab call from
            // reaching it, and re-adding it afterwards leaves exactly one registration.
            layout.removeOnTabSelectedListener(manager)
            layout.removeAllTabs()
            val heads: List<PostHead>? = manager.getHeads()
            if (heads != null) {
                layout.addTab(layout.newTab().setText(R.string.post_head_tab_all), true)
                for (head in heads) {
                    layout.addTab(layout.newTab().setText(head.name), false)
                }
            }
            layout.addOnTabSelectedListener(manager)
            // Null heads leave no tabs, so the layout is hidden.
            layout.visibility = if (layout.tabCount == 0) View.GONE else View.VISIBLE
        }
    }
}
