/*
 * Binds a TextView to a list of post heads, showing the name of the chosen head in it. On
 * construction it picks an initial head the user may use, and a click on the view opens a confirm
 * dialog listing every head with a name. Levels 1 and 9 are gated by the user and manager grants:
 * such items are dimmed in the list, and picking one without the grant shows a toast. The dialog
 * result moves the selection, and an optional comparator can veto the change. The activity and
 * view are held weakly, and release() drops the dialog subscription, the click listener and the
 * callbacks.
 */
package com.zenderia.app.head

import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.R
import com.zenderia.app.perform.ConfirmDialogBuilder
import com.zenderia.app.response.PostHead
import org.jetbrains.anko.sdk27.coroutines.onClick
import rx.Subscription
import java.lang.ref.WeakReference

class HeadSelectionMenu(activity: AppCompatActivity, textView: TextView?, isGrantUser: Boolean, isGrantManager: Boolean, heads: List<PostHead>, currentHead: PostHead? = null, formatter: ((CharSequence?) -> CharSequence?)? = null) {
    private var activityRef: WeakReference<AppCompatActivity?> = WeakReference<AppCompatActivity?>(activity)
    private val heads: List<PostHead>
    private val isGrantUser: Boolean
    private var job: Subscription? = null
    private val isGrantManager: Boolean
    private var comparator: ((PostHead?, PostHead?) -> Boolean)? = null
    /**
     * Index into heads, or -1 when nothing is selected.
     */
    private var selectedIndex = -1
    private var textFormatter: ((CharSequence?) -> CharSequence?)? = formatter
    private val textView: WeakReference<TextView?> = WeakReference<TextView?>(textView)

    val isSelectable: Boolean = heads.isNotEmpty()

    /**
     * Shows the dialog listing the head names and applies the picked one.
     */
    private fun requestHeads() {
        val activity = activityRef.get() ?: return
        // Keeps each head's original index, because dialog positions count only named heads; for
        // heads [A, unnamed, C], dialog position 1 maps back to heads index 2.
        val named = heads.withIndex().filter { it.value.name != null }
        val items: Array<String> = named.mapNotNull { it.value.name }.toTypedArray()
        // No dialog opens when no head has a name.
        if (items.isEmpty()) {
            return
        }
        job = ConfirmDialogBuilder.with(activity)
                .customize(HeadSelectTitleFunction.INSTANCE)
                .items(items)
                .setOnSelect { index -> checkGrant(heads[named[index].index].level) }
                .setOnBind { view, index -> updateAlpha(view, heads[named[index].index].level) }
                .show()
                .subscribe { index -> moveSelection(if (index in named.indices) named[index].index else -1) }
    }

    // Type 1 needs the user grant, type 9 the manager grant.
    private fun canGrant(type: Int): Boolean {
        return when (type) {
            9 -> isGrantManager
            1 -> isGrantUser
            else -> true
        }
    }

    /**
     * Applies the same rule as canGrant but shows a toast when the grant is missing; the dialog
     * uses it as its select gate.
     */
    private fun checkGrant(type: Int): Boolean {
        when (type) {
            9 -> {
                if (!isGrantManager) {
                    activityRef.get()?.let { activity -> Toast.makeText(activity, R.string.write_head_grant_manager, Toast.LENGTH_SHORT).show() }
                }
                return isGrantManager
            }
            1 -> {
                if (!isGrantUser) {
                    activityRef.get()?.let { activity -> Toast.makeText(activity, R.string.write_head_grant_user, Toast.LENGTH_SHORT).show() }
                }
                return isGrantUser
            }
            else -> return true
        }
    }

    private fun updateAlpha(view: TextView, type: Int) {
        // Dimmed heads stay in the list; only checkGrant blocks picking them.
        view.alpha = when (canGrant(type)) {
            false -> 0.4f
            else -> 1f
        }
    }

    private fun moveSelection(index: Int) {
        val view = textView.get() ?: return
        if (index < 0) {
            return
        }
        // With no current selection the comparator receives null as the old head.
        val fromHead = if (selectedIndex >= 0) heads[selectedIndex] else null
        val toHead = heads[index]
        // With no comparator every move is accepted; a comparator returning false leaves both the
        // index and the text unchanged.
        if (comparator?.invoke(fromHead, toHead) ?: true) {
            selectedIndex = index
            // A formatter that returns null falls back to the raw name.
            view.text = textFormatter?.invoke(toHead.name) ?: toHead.name
        }
    }

    fun setComparator(filter: ((PostHead?, PostHead?) -> Boolean)?) {
        comparator = filter
    }

    val selected: PostHead?
        get() = if (selectedIndex in heads.indices) {
            heads[selectedIndex]
        } else {
            null
        }

    /**
     * The comparator is consulted only when checkRule is true. A head whose id is not in heads
     * sets the index to -1, so selected then returns null while the view still shows that head's
     * name.
     */
    fun select(head: PostHead?, checkRule: Boolean = false) {
        val value = if (head != null) {
            heads.indexOfFirst { it.id == head.id }
        } else {
            -1
        }
        val fromHead = if (selectedIndex >= 0) heads[selectedIndex] else null
        if (!checkRule || (comparator?.invoke(fromHead, head) ?: true)) {
            selectedIndex = value
            val cs = head?.name
            textView.get()?.let { tv -> tv.text = textFormatter?.invoke(cs) ?: cs }
        }
    }

    /**
     * After release, requestHeads returns early because the activity reference is cleared.
     */
    fun release() {
        job?.unsubscribe()
        textView.get()?.setOnClickListener(null)
        textView.clear()
        activityRef.clear()
        textFormatter = null
        comparator = null
    }

    init {
        this.isGrantUser = isGrantUser
        this.isGrantManager = isGrantManager
        this.heads = heads
        // Only heads the user may use are candidates, and each keeps its index into the full list.
        val filtered = heads
                .withIndex()
                .filter { canGrant(it.value.level) }
                .toList()
        if (filtered.isNotEmpty()) {
            // Prefer the current head, then the default one, then id 0, then the last one
            val picked = (if (currentHead != null) filtered.firstOrNull { it.value.id == currentHead.id } else null)
                    ?: filtered.firstOrNull { it.value.isDefault }
                    ?: filtered.firstOrNull { it.value.id == 0 }
                    ?: filtered.last()
            selectedIndex = picked.index
            val text = picked.value.name
            textView?.text = formatter?.invoke(text) ?: text
        } else {
            val context = textView?.context
            // With no usable head the index stays -1, and the text is the formatter's result for
            // null or the cannot-select string.
            textView?.text = formatter?.invoke(null) ?: context?.getString(R.string.write_head_cant_selection)
        }
        // The click is wired in every case; requestHeads itself returns when no head has a name.
        textView?.onClick { requestHeads() }
    }

    /** The Java lambdas' way to the menu's private members. */
    companion object {
        @JvmStatic
        fun checkGrant(menu: HeadSelectionMenu, type: Int): Boolean = menu.checkGrant(type)

        @JvmStatic
        fun canGrant(menu: HeadSelectionMenu, type: Int): Boolean = menu.canGrant(type)

        /**
         * Returns the whole heads list, not the current selection.
         */
        @JvmStatic
        fun getSelected(menu: HeadSelectionMenu): List<PostHead> = menu.heads

        @JvmStatic
        fun moveSelection(menu: HeadSelectionMenu, index: Int) = menu.moveSelection(index)

        @JvmStatic
        fun updateAlpha(menu: HeadSelectionMenu, view: TextView, type: Int) = menu.updateAlpha(view, type)
    }
}
