/*
 * Provides the RecyclerView holder for one rich-text block in the post editor. Style changes copy
 * the editor's HTML into the adapter item at this holder's position. Losing focus removes an empty
 * block unless it is the only item. Backspace on an empty block needs two presses to delete it.
 * The move handle starts a drag through the adapter's touch helper. The companion exposes the
 * private handlers to Java listener classes, and they share the isPreDeleteKey flag.
 */
package com.zenderia.app.write

import android.graphics.Color
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.base.RecyclerItemViewHolder
import com.zenderia.app.util.KeyboardUtils
import com.zenderia.app.util.ViewAttachHelper
import com.zenderia.app.util.ToastUtils
import com.zenderia.rich.RichEditText
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onFocusChange

class PostWriteTextHolder(parent: ViewGroup) : RecyclerItemViewHolder(
    parent, R.layout.view_write_item_text
), ItemTouchViewHolder {

    /**
     * Set by the first backspace on empty text. Any other key, or backspace on non-empty text,
     * clears it.
     */
    private var isPreDeleteKey: Boolean = false

    @JvmField
    val richText: RichEditText = itemView.findViewById(R.id.post_write_item_text)
    @JvmField
    val moveHandle: View = itemView.findViewById(R.id.post_write_item_move)

    init {
        // On attach, the list loses focus and the editor stays disabled until its next posted
        // message runs.
        ViewAttachHelper.onAttach(itemView) {
            parentRecyclerView?.clearFocus()
            richText.isEnabled = false
            richText.post {
                richText.isEnabled = true
            }
        }
        // If the host is not a PostWriteActivity, setToolbar receives null.
        val activity = ToastUtils.getActivity(itemView) as? PostWriteActivity
        richText.setToolbar(activity?.mBarTextOptions)
        // Only key-down events reach onBackspace. Key-up and a null event return false, so the
        // editor handles them normally.
        richText.setOnKeyListener { v, keyCode, event ->
            when (event?.action) {
                KeyEvent.ACTION_DOWN -> onBackspace(v, keyCode)
                else                 -> false
            }
        }
        richText.onClick {
            onTextClick()
        }
        // Called on both gaining and losing focus, and removeItem branches on hasFocus.
        richText.onFocusChange { _, hasFocus ->
            removeItem(hasFocus)
        }
        richText.setOnStyleApplyListener {
            syncHtmlToModel(richText)
        }
        moveHandle.setOnTouchListener(EditorTouchListener(this))
    }

    /** The members the holder's Java listeners (EditorKeyListener, EditorTouchListener, RichTextEditorHandler, ResetEnabledCallback) call. */
    companion object {
        @JvmStatic
        fun handleKeyDown(holder: PostWriteTextHolder, v: View?, keyCode: Int): Boolean = holder.onBackspace(v, keyCode)

        @JvmStatic
        fun handleTouchEvent(holder: PostWriteTextHolder, event: MotionEvent?): Boolean = holder.onTouch(event)

        @JvmStatic
        fun syncHtmlFor(holder: PostWriteTextHolder, richEditText: RichEditText) = holder.syncHtmlToModel(richEditText)

        @JvmStatic
        fun setPendingDelete(holder: PostWriteTextHolder, pending: Boolean) {
            holder.isPreDeleteKey = pending
        }
    }

    /**
     * Restores the look that onItemSelected dims to grey at 70% alpha while dragging.
     */
    override fun onItemClear() {
        itemView.setBackgroundColor(Color.TRANSPARENT)
        itemView.alpha = 1f
    }

    override fun onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY)
        itemView.alpha = 0.7f
    }

    /**
     * Does nothing when not hosted in a PostWriteActivity.
     */
    private fun onTextClick() {
        val activity = ToastUtils.getActivity(parentRecyclerView) as? PostWriteActivity
        if (activity != null) {
            activity.getAttachmentController().reset()
            KeyboardUtils.showKeyboard(richText)
        }
    }

    /**
     * Sync html to model
     */
    private fun syncHtmlToModel(richEditText: RichEditText) {
        // A negative adapterPosition means the holder has no current position, so the HTML is not
        // written.
        with(adapterPosition) {
            if (this >= 0) {
                (parentRecyclerView?.adapter as ImageAdapter?)?.let {
                    it.images()[this].setHtml(richEditText.html)
                }
            }
        }
    }

    private fun removeItem(hasFocus: Boolean) {
        val parent = parentRecyclerView ?: return
        val activity = ToastUtils.getActivity(parent) as? PostWriteActivity ?: return
        val position = adapterPosition
        if (position < 0) {
            return
        }
        val adapter = parent.adapter as ImageAdapter? ?: return
        if (hasFocus) {
            activity.getAttachmentController().reset()
            activity.animateAppBarExpand()
            KeyboardUtils.showKeyboard(richText)
        } else {
            // The adapter is not changed while RecyclerView is computing layout. A block is
            // removed only when its text is empty and at least one other item remains.
            if (parent.isComputingLayout.not()) {
                val innerText = richText.text
                if (innerText.isNullOrEmpty() && adapter.images().size > 1) {
                    adapter.removeAt(position)
                }
            }
        }
    }

    private fun onBackspace(v: View?, keyCode: Int): Boolean {
        val position = adapterPosition
        if (position < 0) {
            return false
        }
        val adapter = parentRecyclerView?.adapter as ImageAdapter?
            ?: return false
        // When this is the only item, every key passes through and the delete flag is left as it
        // is.
        if (position == 0 && adapter.images().size == 1) {
            return false
        }
        if (keyCode != KeyEvent.KEYCODE_DEL) {
            isPreDeleteKey = false
            return false
        }
        return when {
            (v as TextView).text.isEmpty() -> {
                if (isPreDeleteKey) {
                    isPreDeleteKey = false
                    KeyboardUtils.hideKeyboard(v)
                    adapter.removeAt(position)
                } else {
                    isPreDeleteKey = true
                }
                true
            }
            else                           -> {
                isPreDeleteKey = false
                false
            }
        }
    }

    private fun onTouch(event: MotionEvent?): Boolean {
        if (event == null) return false
        // Only ACTION_DOWN starts a drag, and every other action returns false.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val parent = parentRecyclerView
                val adapter = parent?.adapter as ImageAdapter?
                val activity = ToastUtils.getActivity(parent) as? PostWriteActivity
                if (adapter != null && activity != null) {
                    KeyboardUtils.hideKeyboard(activity)
                    activity.mCoordinatorLayout.requestFocus()
                    adapter.touchHelper().startDrag(this)
                    return true
                }
            }
        }
        return false
    }
}
