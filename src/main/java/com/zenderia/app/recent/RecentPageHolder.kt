/*
 * Holds one page of the recent list: the header holds a title and a count label, and two columns
 * hold up to five cells each. Clicks on the count label and on the cells go through action objects
 * into the companion object. That object calls the holder's private dispatch methods. These find
 * the parent RecyclerView's RecentPagerAdapter and report the page's adapter position, plus the
 * cell index for cell clicks. Nothing is reported while the holder has no position or is not
 * attached to a RecyclerView.
 */
package com.zenderia.app.recent

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onLongClick

class RecentPageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val headerGroup: ViewGroup = (itemView as ViewGroup).getChildAt(0) as ViewGroup
    val titleView: TextView = headerGroup.getChildAt(0) as TextView
    val countView: TextView = headerGroup.getChildAt(1) as TextView
    val leftColumn: ViewGroup = (itemView as ViewGroup).getChildAt(1) as ViewGroup
    val rightColumn: ViewGroup = (itemView as ViewGroup).getChildAt(2) as ViewGroup
    /**
     * Slots run from 0 to 9 across both columns, and a slot stays null when its column has fewer
     * than five children.
     */
    val cells: Array<TextView?> = arrayOfNulls(10)

    init {
        countView.onClick(handler = RefreshAction(this))
        // Even cell indices come from the left column, odd ones from the right column.
        for (index in 0 until 5) {
            val leftIndex = index * 2
            // For example, with index 2, the left cell goes to slot 4 and the right cell to slot
            // 5.
            val rightIndex = leftIndex + 1
            cells[leftIndex] = leftColumn.getChildAt(index) as TextView?
            cells[rightIndex] = rightColumn.getChildAt(index) as TextView?
            cells[leftIndex]?.let { view ->
                view.onClick(handler = ChildClickAction(this, leftIndex))
                view.onLongClick(handler = ChildLongClickAction(this, leftIndex))
            }
            cells[rightIndex]?.let { view ->
                view.onClick(handler = ItemClickAction(this, rightIndex))
                view.onLongClick(handler = ItemLongClickAction(this, rightIndex))
            }
        }
    }

    private fun notifyRefresh() {
        val position = adapterPosition
        if (position < 0) {
            return
        }
        val recyclerView = itemView.parent as? RecyclerView ?: return
        // The parent's adapter must be a RecentPagerAdapter or null, because this cast throws for
        // any other adapter type.
        val adapter = recyclerView.adapter as RecentPagerAdapter? ?: return
        adapter.notifyPageSelected(position)
    }

    private fun dispatchClick(position: Int) {
        val pageIndex = adapterPosition
        if (pageIndex < 0) {
            return
        }
        val recyclerView = itemView.parent as? RecyclerView ?: return
        val adapter = recyclerView.adapter as RecentPagerAdapter? ?: return
        // Reports the page position together with the cell's slot index from cells.
        adapter.notifyItemClicked(pageIndex, position)
    }

    private fun dispatchLongClick(position: Int) {
        val pageIndex = adapterPosition
        if (pageIndex < 0) {
            return
        }
        val recyclerView = itemView.parent as? RecyclerView ?: return
        val adapter = recyclerView.adapter as RecentPagerAdapter? ?: return
        adapter.notifyItemLongClicked(pageIndex, position)
    }

    /**
     * The action classes call these entry points because the dispatch methods they reach are
     * private to the holder.
     */
    companion object {
        internal fun performRefresh(holder: RecentPageHolder) {
            holder.notifyRefresh()
        }

        internal fun performClick(holder: RecentPageHolder, position: Int) {
            holder.dispatchClick(position)
        }

        internal fun performLongClick(holder: RecentPageHolder, position: Int) {
            holder.dispatchLongClick(position)
        }
    }
}
