/*
 * Handles taps on a picker grid thumbnail by toggling the picked item in the owning
 * PickerGridAdapter's shared selectedItems list and redrawing the number badges. A click reaches
 * the adapter through the parent RecyclerView and picks one of four modes from its isGif and
 * isSingle flags. It then checks that the file is readable and edits the list. Each change calls
 * refreshIndex for the affected positions, which rebinds visible holders through applyIndex and
 * updates the adapter title. Badge numbers are list order plus one, so removing an item shifts the
 * number of every item after it.
 */
package com.sangcomz.fishbun

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.util.FileUtils
import com.google.android.material.snackbar.Snackbar
import com.sangcomz.fishbun.define.Define
import org.jetbrains.anko.sdk27.coroutines.onClick
import kotlinx.coroutines.Job
import java.io.File

class PickerImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    var job: Job? = null

    internal var index: TextView?
    internal var info: TextView?
    internal var image: ImageView?

    init {
        index = view.findViewById<AppCompatTextView>(R.id.picker_thumb_index)
        info = view.findViewById(R.id.picker_thumb_info)
        image = view.findViewById(R.id.picker_thumb_image)
        // Any exception thrown while handling a tap is caught and dropped, so a failing click
        // leaves the selection as it was up to that point.
        image?.onClick {
            if (it != null) {
                try {
                    onClickImage()
                } catch (ignored: Exception) {
                    /* no-op */
                }
            }
        }
    }

    private fun onClickImage() {
        // adapterPosition is negative when the holder is not bound to a current position, so the
        // check below ignores such taps.
        val position = this.adapterPosition
        if (position >= 0) {
            val parent = itemView.parent as? RecyclerView
            parent?.let {
                val adapter = it.adapter as PickerGridAdapter?
                adapter?.let {
                    // Single gif mode replaces the one pick, while multi gif mode uses its own
                    // limit, ALBUM_PICKER_GIF_IMAGE_COUNT, instead of ALBUM_PICKER_COUNT.
                    if (it.isGif) {
                        if (it.isSingle) {
                            // only 1
                            onClickMakeGifVideo(position, parent, it)
                        } else {
                            onClickMakeGifImage(position, parent, it)
                        }
                    } else {
                        if (it.isSingle) {
                            // only 1
                            onClickSingle(position, parent, it)
                        } else {
                            onClickMultiple(position, parent, it)
                        }
                    }
                }
            }
        }
    }

    private fun onClickMakeGifImage(position: Int, recyclerView: RecyclerView, adapter: PickerGridAdapter) {

        val context = itemView.context ?: return

        val item = adapter.getItem(position) ?: return

        // With isLimitFileSize false, only readability is checked here, not size.
        if (!validateFile(context, item, false)) {
            return
        }

        val selectedItems = adapter.selectedItems
        val indexOf = selectedItems.indexOf(item)
        // Tapping an item that is already chosen deselects it.
        if (indexOf >= 0) {
            val refreshPosition = HashSet<Int>()
            // Positions are collected before removal because the removed item and every item after
            // it change badges. With A, B and C selected, tapping B refreshes B and C, so B's
            // badge is hidden and C shows 2 instead of 3. Items whose getPosition is negative are
            // skipped.
            for (i in indexOf until selectedItems.size) {
                val parcelable = selectedItems[i]
                val positionOf = adapter.getPosition(parcelable)
                if (positionOf >= 0) {
                    refreshPosition.add(positionOf)
                }
            }
            selectedItems.removeAt(indexOf)
            for (p in refreshPosition) {
                refreshIndex(recyclerView, adapter, p)
            }
        } else {
            val galleryCount = Define.ALBUM_PICKER_GIF_IMAGE_COUNT
            // An item is added only while fewer than the limit are chosen. With a limit of 3 and 3
            // chosen, the snackbar is shown instead.
            if (galleryCount > selectedItems.size) {
                selectedItems.add(item)
                refreshIndex(recyclerView, adapter, position)
            } else {
                Snackbar.make(itemView, context.getString(R.string.post_write_image_max, galleryCount), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    private fun onClickMakeGifVideo(position: Int, recyclerView: RecyclerView, adapter: PickerGridAdapter) {

        val context = itemView.context ?: return

        val item = adapter.getItem(position) ?: return

        if (!validateFile(context, item, false)) {
            return
        }

        val selectedItems = adapter.selectedItems
        if (!selectedItems.contains(item)) {
            // Any earlier pick is dropped so that at most one stays selected, and the old cell is
            // refreshed so its badge is hidden.
            if (selectedItems.size > 0) {
                val parcelable = selectedItems.removeAt(0)
                val positionOf = adapter.getPosition(parcelable)
                if (positionOf >= 0) {
                    selectedItems.clear()
                    refreshIndex(recyclerView, adapter, positionOf)
                }
            }
            // This is reached only for an item that is not yet selected, so re-tapping the current
            // pick changes nothing.
            selectedItems.add(item)
            refreshIndex(recyclerView, adapter, position)
        }
    }

    private fun onClickMultiple(position: Int, recyclerView: RecyclerView, adapter: PickerGridAdapter) {

        val context = itemView.context ?: return

        val item = adapter.getItem(position) ?: return

        if (!validateFile(context, item, false)) {
            return
        }

        val selectedItems = adapter.selectedItems
        val indexOf = selectedItems.indexOf(item)
        // Deselection works as in the gif multi mode: later badges are renumbered down by one.
        if (indexOf >= 0) {
            val refreshPosition = HashSet<Int>()
            for (i in indexOf until selectedItems.size) {
                val parcelable = selectedItems[i]
                val positionOf = adapter.getPosition(parcelable)
                if (positionOf >= 0) {
                    refreshPosition.add(positionOf)
                }
            }
            selectedItems.removeAt(indexOf)
            for (p in refreshPosition) {
                refreshIndex(recyclerView, adapter, p)
            }
        } else {
            val galleryCount = Define.ALBUM_PICKER_COUNT
            if (galleryCount > selectedItems.size) {
                selectedItems.add(item)
                refreshIndex(recyclerView, adapter, position)
            } else {
                // A limit of one gets its own message instead of the count-based one.
                val content = when (galleryCount) {
                    1 -> context.getString(R.string.def_img_limit)
                    else -> context.getString(R.string.post_write_image_max, galleryCount)
                }
                Snackbar.make(itemView, content, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    private fun onClickSingle(position: Int, recyclerView: RecyclerView, adapter: PickerGridAdapter) {

        val context = itemView.context ?: return

        val item = adapter.getItem(position) ?: return

        if (!validateFile(context, item, false)) {
            return
        }

        val selectedItems = adapter.selectedItems
        // Re-tapping the chosen item keeps it selected, so single mode has no way to deselect.
        if (selectedItems.contains(item)) return

        // The previous pick is removed and its cell refreshed before the new one is added, so the
        // old badge hides and the new one shows.
        if (selectedItems.size > 0) {
            val parcelable = selectedItems.removeAt(0)
            val positionOf = adapter.getPosition(parcelable)
            if (positionOf >= 0) {
                selectedItems.clear()
                refreshIndex(recyclerView, adapter, positionOf)
            }
        }
        selectedItems.add(item)
        refreshIndex(recyclerView, adapter, position)
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
     * visible cells are rebound here. refreshTitle runs whether or not a holder was found.
     */
    private fun refreshIndex(recyclerView: RecyclerView, adapter: PickerGridAdapter, position: Int) {
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? PickerImageHolder
        holder?.let {
            adapter.getItem(position)?.let { gallery ->
                it.applyIndex(adapter, gallery)
            }
        }
        adapter.refreshTitle()
    }

    private fun validateFile(context: Context, item: PickerItem, isLimitFileSize: Boolean): Boolean {
        // takeIf turns a missing or unreadable path into null, so both cases fail the same way.
        val file = File(item.path).takeIf { it.canRead() }
        if (file == null) {
            Snackbar.make(itemView, R.string.msg_cant_read, Snackbar.LENGTH_SHORT).show()
            return false
        }
        // The byte limit applies only when isLimitFileSize is true, and every caller in this class
        // passes false.
        if (isLimitFileSize && file.length() > Define.PHOTO_MAX_BYTE_SIZE) {
            val msg = context.getString(R.string.post_write_less_max_upload_bytes, FileUtils.formatFileSizeWhole(Define.PHOTO_MAX_BYTE_SIZE))
            Snackbar.make(itemView, msg, Snackbar.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * For a selected item, the badge shows its 1-based place in selectedItems, so the third pick
     * shows "3". In single mode, or when ALBUM_PICKER_COUNT is 1, the badge is shown with empty
     * text. Unselected items have the badge hidden.
     */
    fun applyIndex(
            adapter: PickerGridAdapter,
            item: PickerItem
    ) {
        index?.let {
            val indexOf = adapter.selectedItems.indexOf(item)
            if (indexOf >= 0) {
                it.text = if (adapter.isSingle || Define.ALBUM_PICKER_COUNT == 1) {
                    ""
                } else {
                    (indexOf + 1).toString()
                }
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }
}
