/*
 * The adapters behind the editor's menu and each mode's options. The base binds a fixed label
 * list, made of string resource ids or plain strings, into one item layout; it dims disabled
 * positions and hides the picture. Subclasses enlarge emoji, show sticker pictures from assets,
 * switch undo, redo and text items on and off, or show filter thumbnails. FilterOptionsAdapter
 * starts a background loader when it is built; the loader fills thumbnails one filter at a time
 * and hands over with the renderer through lock, and release stops it.
 */
package com.zenderia.app.image.edit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.base.Releasable
import com.zenderia.app.image.editor.ImageFilterView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The items of the editor's menu or of a mode's options: each a label (a string resource or a
 * text), shown by a holder of the mode.
 */
abstract class ImageEditOptionsAdapter<H : ImageEditOptionHolder>(
    private val labels: List<Any>,
    private val holder: (View) -> H,
) : RecyclerView.Adapter<H>() {
    private val disabled = HashSet<Int>()

    open fun getItem(position: Int): Any? = labels.getOrNull(position)

    override fun getItemCount() = labels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H =
        holder(LayoutInflater.from(parent.context).inflate(R.layout.item_image_edit_option, parent, false))

    override fun onBindViewHolder(holder: H, position: Int) {
        val label = labels[position]
        // An Int label is read as a string resource id. Anything else is shown through toString,
        // so "1:1" appears as written.
        holder.label.text = if (label is Int) holder.itemView.context.getString(label) else label.toString()
        holder.itemView.alpha = if (position in disabled) 0.3f else 1f
        // Hidden on every bind because holders are reused; adapters with pictures show them after
        // calling this.
        holder.image.visibility = View.GONE
    }

    protected fun setEnabled(position: Int, enabled: Boolean) {
        // remove and add return true only when the set changed, so an item is redrawn only on a
        // real change.
        if (if (enabled) disabled.remove(position) else disabled.add(position)) notifyItemChanged(position)
    }
}

class MenuAdapter : ImageEditOptionsAdapter<ImageEditMenuHolder>(ImageEditMenu.values().map { it.titleRes }, ::ImageEditMenuHolder)

class CropOptionsAdapter : ImageEditOptionsAdapter<ImageEditCropHolder>(
    listOf(R.string.image_edit_crop_free, "1:1", "4:3", "3:2", "16:9"), ::ImageEditCropHolder)

class RotateOptionsAdapter : ImageEditOptionsAdapter<ImageEditRotateHolder>(
    listOf(R.string.image_edit_rotate, R.string.image_edit_flip_horizontal, R.string.image_edit_flip_vertical), ::ImageEditRotateHolder)

/** Preset widths; the height follows the picture's aspect. */
class ResizeOptionsAdapter : ImageEditOptionsAdapter<ImageEditResizeHolder>(listOf("320", "640", "800", "1024", "1280"), ::ImageEditResizeHolder)

class BlurOptionsAdapter : ImageEditOptionsAdapter<ImageEditBlurHolder>(
    listOf(R.string.image_edit_blur_circle, R.string.image_edit_blur_line), ::ImageEditBlurHolder)

class EmojiOptionsAdapter : ImageEditOptionsAdapter<ImageEditEmojiHolder>(
    listOf("\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDD25"),
    ::ImageEditEmojiHolder) {
    override fun getItem(position: Int) = super.getItem(position) as String?

    override fun onBindViewHolder(holder: ImageEditEmojiHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.label.textSize = 24f
    }
}

/** The stickers in assets, sticker_001.png on. */
class StickerOptionsAdapter : ImageEditOptionsAdapter<ImageEditStickerHolder>((1..STICKERS).map { "$it" }, ::ImageEditStickerHolder) {
    override fun onBindViewHolder(holder: ImageEditStickerHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Position 0 gives sticker_001.png and position 3 gives sticker_004.png; %03d pads the
        // number to three digits.
        val name = String.format("sticker_%03d.png", position + 1)
        // The asset is opened and decoded again on every bind, and use closes the stream. A
        // missing asset throws.
        holder.image.setImageBitmap(holder.itemView.context.assets.open(name).use { BitmapFactory.decodeStream(it) })
        holder.image.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Must match the number of sticker files in assets; the labels run from "1" to this
         * number.
         */
        const val STICKERS = 4
    }
}

/** Undo and redo of the strokes, and showing or hiding the brush colours. */
class DrawOptionsAdapter : ImageEditOptionsAdapter<ImageEditDrawHolder>(
    listOf(R.string.image_edit_undo, R.string.image_edit_redo, R.string.image_edit_brush), ::ImageEditDrawHolder) {
    init {
        // Undo and redo start dimmed until strokes exist; the brush item at position 2 is never
        // dimmed here.
        setUndoEnabled(false)
        setRedoEnabled(false)
    }

    fun setUndoEnabled(enabled: Boolean) = setEnabled(0, enabled)

    fun setRedoEnabled(enabled: Boolean) = setEnabled(1, enabled)
}

/**
 * Add a text, then (while one is being edited) change its words, its colour and its alignment.
 */
class TextOptionsAdapter : ImageEditOptionsAdapter<ImageEditTextHolder>(
    listOf(R.string.image_edit_text_add, R.string.image_edit_text_edit, R.string.image_edit_text_color,
        R.string.image_edit_text_left, R.string.image_edit_text_center, R.string.image_edit_text_right), ::ImageEditTextHolder) {
    private var selectedColor = Color.BLACK

    init {
        // Leaves only the add item (position 0) enabled; positions 1 to 5 follow setEditing.
        setEditing(false)
    }

    fun getSelectedColor() = selectedColor

    fun setSelected(color: Int) {
        selectedColor = color
    }

    fun setEditing(editing: Boolean) {
        // itemCount is 6 here, so the loop covers positions 1 to 5.
        for (position in 1 until itemCount) setEnabled(position, editing)
    }
}

/**
 * The filters of [FilterType], each with a thumbnail of [file] filtered by it: [FilterThumbnailLoader] draws them one
 * by one on an off-screen [ImageFilterView] in [holderView], whose renderer hands each picture here.
 */
class FilterOptionsAdapter(
    private val activity: ImageEditActivity,
    val holderView: ViewGroup?,
    private val file: File,
) : ImageEditOptionsAdapter<ImageEditFilterHolder>(FilterType.values().map { it.titleRes }, ::ImageEditFilterHolder), Releasable {
    /** The picture decoded small, set by the loader. */
    var bitmap: Bitmap? = null
    /** The loader's off-screen view while it draws. */
    var filterView: ImageFilterView? = null
        set(value) {
            field = value
            // Assigning a view points its renderer at onRendered. Assigning null leaves the
            // previous view's callback as it was.
            value?.onRendered = ::onRendered
        }
    // Built in FilterType order, the same order as the labels, so index i is both label i and
    // thumbnail i.
    val filters = FilterType.values().map { it.filterEffect() }
    /** The filter that the loader is drawing. */
    @Volatile
    var position = 0
    /** The loader waits on it after each filter until the renderer has drawn it. */
    val lock = Any()
    private val thumbnails = arrayOfNulls<Bitmap>(filters.size)
    // the last filter drawn, and whether the list is gone; both guarded by lock
    private var drawn = -1
    private var released = false
    // Declared after every field the loader uses, so all of them are set before it starts on the
    // IO dispatcher at construction.
    private val loader = GlobalScope.launch(Dispatchers.IO) { FilterThumbnailLoader(this@FilterOptionsAdapter, file, activity).invoke(this) }

    override fun onBindViewHolder(holder: ImageEditFilterHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A filter that is not drawn yet keeps the picture hidden by the base bind.
        val thumbnail = thumbnails[position]
        if (thumbnail != null) {
            holder.image.setImageBitmap(thumbnail)
            holder.image.visibility = View.VISIBLE
        }
    }

    // the renderer's step: keeps the picture of the filter being drawn and lets the loader go on
    private fun onRendered(image: Bitmap?) {
        // Read once, so the slot, drawn and the redraw all use the same index even if the loader
        // moves on.
        val index = position
        synchronized(lock) {
            thumbnails[index] = image
            drawn = index
            (lock as java.lang.Object).notifyAll()
        }
        // Adapter notifications belong on the main thread. This rebinds the item so it shows its
        // new thumbnail.
        activity.runOnUiThread { notifyItemChanged(index) }
    }

    /** Whether the filter at [index] is drawn (or nothing is to be drawn any more); asked holding [lock]. */
    fun isDrawn(index: Int) = drawn >= index || released

    override fun release() {
        // Cancelling does not wake a thread blocked in Object.wait, so released is also set and
        // notifyAll called under the lock.
        loader.cancel()
        synchronized(lock) {
            released = true
            (lock as java.lang.Object).notifyAll()
        }
        filterView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        thumbnails.fill(null)
    }
}

/** The filter list under the name of its thumbnail loader. */
typealias ImageEditFilterAdapter = FilterOptionsAdapter
