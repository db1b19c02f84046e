/*
 * Looks up the item at the row's current adapter position and passes it to the adapter's
 * long-click listener, if one is present.
 */
package com.zenderia.app.recent

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class LongClickListenerAction(
    private val holder: RecentViewHolder,
    private val adapter: RecentAdapter
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val position = holder.getAdapterPosition()
        // A negative position means the holder is not bound to a row, so the long click is
        // dropped.
        if (position < 0) {
            return
        }
        val item = adapter.getItem(position) ?: return
        adapter.getLongClickListener().get()?.invoke(item)
    }
}
