package com.zenderia.app.memo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.base.RealmActivity
import com.zenderia.app.helper.text.StringUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.view.ClearableEditText
import com.zenderia.app.view.DcToolbar
import com.zenderia.app.view.tool.NonPredictiveLayoutManager
import org.jetbrains.anko.sdk27.coroutines.onClick
import io.realm.RealmChangeListener
import io.realm.RealmList
import kr.bhbfhfb.designcompat.DesignCompat

/**
 * Activity that manages user memos for a given gallery, allowing additions and copying them to
 * the clipboard while keeping the list in sync with Realm.
 */
open class UserMemoActivity : RealmActivity() {

    private var galleryId: String? = null
    private var items: RealmList<MemoItem>? = null

    /**
     * Listens for Realm updates and refreshes the list adapter.
     */
    private var memoChangeListener: RealmChangeListener<RealmList<MemoItem>> =
        MemoChangeListener<Any>(this)

    /**
     * Initializes the layout, toolbar, and click handlers.
     *
     * @param savedInstanceState previously saved instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_memo_add)

        val toolbar = findViewById<DcToolbar>(R.id.user_memo_add_toolbar)
        setSupportActionBar(toolbar)
        DesignCompat.setup(this)

        val galleryId = intent.getStringExtra(GALLERY_ID)
        this.galleryId = galleryId

        val realm = realm
        // Without a gallery id or an open realm the screen cannot load, so it closes after a
        // toast.
        if (StringUtils.isEmpty(galleryId) || realm == null) {
            ToastUtils.showToast(this, R.string.memo_failed_initialize)

            finish()
            return
        }

        val gallery = MemoStore.findGalleryMemo(realm, galleryId)
        val items = gallery?.memos
        this.items = items

        // A missing gallery record or memo list also closes the screen.
        if (items == null) {
            ToastUtils.showToast(this, R.string.memo_failed_initialize)

            finish()
            return
        }

        val addBtn = findViewById<TextView>(R.id.user_memo_add_btn)
        addBtn.onClick { onAdd() }

        val copy = findViewById<TextView>(R.id.user_memo_add_copy)
        copy.onClick { onCopy() }

        val recycled = findViewById<RecyclerView>(R.id.user_memo_add_recycler)
        val layoutManager = NonPredictiveLayoutManager()
        recycled.layoutManager = layoutManager

        val adapter = MemoListAdapter()
        recycled.adapter = adapter

        // The listener only fires on later changes, so the list is filled once by hand right after
        // registering.
        items.addChangeListener(memoChangeListener)
        bindItems(items)
    }

    /**
     * Removes Realm listeners before the activity is destroyed.
     */
    override fun onDestroy() {
        val items = items

        // Listeners are removed only from a list that is still valid. Clearing items afterwards
        // makes onCopy return early.
        if (items != null && items.isValid) {
            items.removeAllChangeListeners()
        }

        this.items = null
        super.onDestroy()
    }

    /**
     * Handles toolbar navigation taps.
     *
     * @param item the menu item that was selected.
     * @return true when the home item was handled, otherwise the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                // The toolbar home button acts the same as back.
                onBackPressed()

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Parses the input as "id-memo" lines and stores the valid entries for the gallery.
     */
    private fun onAdd() {
        val realm = realm

        if (realm == null || realm.isClosed) {
            return
        }

        val galleryId = galleryId ?: return
        val inputView = findViewById<ClearableEditText>(R.id.user_memo_add_text)
        val inputLines = inputView.text.toString()

        // The input is cleared before parsing, so lines that fail to parse are discarded.
        inputView.clearText()

        // Each non-blank, trimmed line must split into exactly two parts on '-', and the memo is
        // cut to 15 characters. For example, "abc-hello" gives ("abc", "hello"), while "abc" and
        // "a-b-c" are dropped. The parts themselves are not trimmed: "abc - hi" gives ("abc ", "
        // hi").
        val newItems = inputLines.split("\n")
            .dropLastWhile { it.isEmpty() }
            .fold(ArrayList<Pair<String, String>>()) { list, line ->
                val trimmed = line.trim()

                if (trimmed.isNotEmpty()) {
                    val data = trimmed.split('-')

                    if (data.size == 2) {
                        list.add(data[0] to data[1].take(15))
                    }
                }

                list
            }

        // When no line was valid, nothing is stored.
        if (newItems.isEmpty()) {
            return
        }

        MemoStore.putValues(realm, galleryId, *newItems.toTypedArray())
    }

    /**
     * Copies all stored memo entries to the clipboard when possible.
     */
    private fun onCopy() {
        val items = items

        // There is nothing to copy unless the list exists, is valid, is loaded and is non-empty.
        if (items == null || !items.isValid || !items.isLoaded || items.size == 0) {
            return
        }

        // If formatting any row fails, both the copy and the toast are skipped.
        val dataString = try {
            items.joinToString("\n", transform = MemoTextMapper(this, items))
        } catch (e: Exception) {
            null
        }

        if (dataString != null) {
            ToastUtils.showToast(this, R.string.copy_block_list_to_clipboard)
            ToastUtils.copyToClipboard(getString(R.string.block_list_copy), dataString)
        }
    }

    /**
     * Updates the recycler adapter to reflect the current [items] state.
     */
    fun bindItems(items: RealmList<MemoItem>) {
        // If the recycler or its adapter is absent, neither the list nor the count is updated.
        val recycled = findViewById<RecyclerView>(R.id.user_memo_add_recycler)
        (recycled?.adapter as MemoListAdapter?)?.let {
            it.galleryId = galleryId
            it.setMemos(items)

            // The count comes from the adapter after setMemos, not from items.size.
            findViewById<TextView>(R.id.user_memo_add_count).text =
                getString(R.string.block_item_add_count, it.itemCount)
        }
    }

    /**
     * Formats this memo item as a single line for the clipboard.
     */
    fun formatItem(item: MemoItem): String {
        return MemoStore.formatMemoLabel(this@UserMemoActivity, item.userValue, item.memo)
    }

    companion object {
        private const val GALLERY_ID = "galleryId"

        /**
         * Starts the [UserMemoActivity] for the provided gallery [galleryId].
         *
         * @param activity the calling activity used to launch the new screen.
         * @param galleryId the identifier of the gallery whose memos should be edited.
         */
        fun start(activity: Activity, galleryId: String) {
            val intent =
                    Intent(activity, UserMemoActivity::class.java)

            intent.putExtra(GALLERY_ID, galleryId)

            activity.startActivity(intent)
        }

    }

}
