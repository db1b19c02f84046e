/*
 * Maps a selected tab to the manager's selected head and notifies its tabSelectedListener:
 * position 0, the "all" tab, clears the selection, and position n selects heads[n - 1].
 */
package com.zenderia.app.head

import com.zenderia.app.response.PostHead
import com.google.android.material.tabs.TabLayout

internal class TabSelectedCoroutine(private val manager: PostHeadManager, private val tab: TabLayout.Tab?) {

    suspend fun invokeSuspend() {
        if (tab == null) {
            return
        }
        // The first tab shows all heads
        val index = tab.position - 1
        if (index >= 0) {
            val heads: List<PostHead>? = manager.getHeads()
            // When the manager has no heads list, the selection is set to null.
            manager.setSelected(if (heads != null) heads[index] else null)
            with(manager) { tabSelectedListener }?.invoke(manager.getSelected())
        } else {
            manager.setSelected(null)
            with(manager) { tabSelectedListener }?.invoke(null)
        }
    }
}
