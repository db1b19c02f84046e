/*
 * Handles a tap on a hot-list row by finding the row's adapter position and its RecyclerView
 * adapter, then opening the post list for that row's gallery id, returning silently when any piece
 * is missing.
 */
package com.zenderia.app.gallery.info

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.base.RealmActivity
import com.zenderia.app.util.PostNavigator
import kotlinx.coroutines.CoroutineScope

internal class HotHolderClickAction(private val holder: MinorMoreHotFragment.HotHolder) {
    suspend operator fun CoroutineScope.invoke(view: View?) {
        val target = view ?: return
        val position = holder.adapterPosition
        // A negative adapterPosition, RecyclerView.NO_POSITION, means the row is not bound right
        // now, so there is no item to open.
        if (position < 0) return

        val parent = target.parent as? RecyclerView ?: return
        val adapter = parent.adapter as MinorMoreHotFragment.HotAdapter? ?: return
        val activity = target.context as RealmActivity
        PostNavigator.openPostList(activity, adapter.items[position].galleryId)
    }
}
