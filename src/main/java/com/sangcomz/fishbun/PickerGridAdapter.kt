/*
 * Binds one album's pictures into a RecyclerView grid, with an optional single header cell in
 * front of them. Every adapter position is shifted by offset, and getItem and getPosition convert
 * between adapter positions and indices in items. Each image cell shows its preview and a video or
 * GIF label. It also gets its selection state through the holder's applyIndex, which is given this
 * adapter and so its selectedItems.
 */
package com.sangcomz.fishbun

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.image.loadPreviewFile

/**
 * The pictures of one album, with the camera header first when [hasHeader]; positions count the
 * header. The selection is kept in the order picked.
 */
class PickerGridAdapter(
    private val items: List<PickerItem>,
    val isGif: Boolean,
    val isSingle: Boolean,
    private val hasHeader: Boolean,
    private val onSelectionChanged: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val selectedItems = ArrayList<PickerItem>()
    private val offset get() = if (hasHeader) 1 else 0

    /**
     * With a header, position 0 maps to index -1 and gives null, as does any position past the
     * end; position 3 gives items[2].
     */
    fun getItem(position: Int): PickerItem? = items.getOrNull(position - offset)

    /**
     * A missing item keeps -1 instead of becoming -1 + offset = 0, which would point at the
     * header.
     */
    fun getPosition(item: PickerItem): Int = items.indexOf(item).let { if (it < 0) it else it + offset }

    fun refreshTitle() = onSelectionChanged()

    override fun getItemCount() = items.size + offset

    override fun getItemViewType(position: Int) = if (position < offset) TYPE_HEADER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            PickerHeaderHolder(inflater.inflate(R.layout.picker_item_header, parent, false))
        } else {
            PickerImageHolder(inflater.inflate(R.layout.picker_item_image, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header position has no item, so it returns here before the holder check.
        val item = getItem(position) ?: return
        if (holder !is PickerImageHolder) return
        holder.image?.loadPreviewFile(item.path)
        holder.info?.let {
            // Video wins over GIF; 0 means no label, which hides the view.
            val label = if (item.isVideo) R.string.picker_video else if (item.isGif) R.string.picker_gif else 0
            it.visibility = if (label == 0) View.GONE else View.VISIBLE
            if (label != 0) it.setText(label)
        }
        holder.applyIndex(this, item)
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
