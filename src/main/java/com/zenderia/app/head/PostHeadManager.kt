/*
 * The tab layout is held weakly, so the manager does not keep a finished screen's views alive, and
 * release detaches the listener and drops both references. Building tabs and handling a selection
 * each launch a coroutine on the main dispatcher. That work therefore runs after the call returns,
 * on the UI thread, in the order it was launched. heads and selected are plain fields that those
 * coroutines and outside callers both read and set.
 */
package com.zenderia.app.head

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.zenderia.app.model.PostInfo
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.response.PostHead
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The head (category) tabs of a gallery's list: an "all" tab, then one per head of the gallery;
 * the selected head (null for all) goes to tabSelectedListener.
 */
@OptIn(DelicateCoroutinesApi::class)
class PostHeadManager(headTab: TabLayout?, var tabSelectedListener: ((PostHead?) -> Unit)?) : TabLayout.OnTabSelectedListener {
    /**
     * After the view is collected, getHeadTab returns null, so callers must handle a missing
     * layout.
     */
    private val headTab = WeakReference(headTab)
    private var heads: List<PostHead>? = null
    private var selected: PostHead? = null

    fun getHeads(): List<PostHead>? = heads

    fun setHeads(heads: List<PostHead>?) {
        this.heads = heads
    }

    fun getHeadTab(): TabLayout? = headTab.get()

    fun getSelected(): PostHead? = selected

    fun setSelected(head: PostHead?) {
        selected = head
    }

    /** Builds the tabs from the gallery's heads the first time it has some; later calls keep them. */
    fun apply(info: GalleryInfo?) {
        // The launch lets a call from any thread touch the tabs only on the main thread.
        GlobalScope.launch(Dispatchers.Main) { LaunchApplyCoroutine(this@PostHeadManager, info).invokeSuspend() }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Selection is handled in a later main-thread coroutine, so tabSelectedListener is not
        // called during the TabLayout callback itself.
        GlobalScope.launch(Dispatchers.Main) { TabSelectedCoroutine(this@PostHeadManager, tab).invokeSuspend() }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    /**
     * Reselecting the current tab does nothing, so the listener does not fire again for the same
     * head.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    fun release() {
        // The listener is removed before the reference is cleared, because the layout cannot be
        // reached afterwards.
        headTab.get()?.removeOnTabSelectedListener(this)
        headTab.clear()
        tabSelectedListener = null
    }

    companion object {
        /** The head of the name, or null. */
        @JvmStatic
        fun findHead(heads: List<PostHead>?, name: String?): PostHead? = heads?.firstOrNull { it.name == name }

        /** The picker of the post's heads on the text view, starting on head. */
        @JvmStatic
        fun createHeadView(activity: AppCompatActivity, post: PostInfo, textView: TextView?, head: PostHead?,
                           formatter: ((CharSequence?) -> CharSequence?)?): HeadSelectionMenu =
                HeadSelectionMenu(activity, textView, true, true, post.managers ?: emptyList(), head, formatter)
    }
}
