/*
 * Prepares and starts an image capture of the read screen. collectViewHolders fills a
 * position-keyed SparseArray with a holder for the footer and for each row of the reply page,
 * reusing holders already on screen and building sized ones for the rest. capture passes that same
 * array, with the header, web view, adapter and list, to CapturePostReadJob on the main thread and
 * returns the launched Job. The holders array is the state the two steps share.
 */
package com.zenderia.app.read

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.PostReadActivity
import com.zenderia.app.model.PostInfo
import com.zenderia.app.read.capture.CapturePostReadJob
import com.zenderia.app.read.reply.BaseReplyViewHolder
import com.zenderia.app.view.PostReadHeaderView
import com.zenderia.app.wv.VideoEnabledWebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/**
 * The image capture's steps for ReadLayoutRunnable: the rows it draws, then the capture job.
 */
object CaptureUtils {
    private const val TYPE_FOOTER = 10000003
    private const val TYPE_REPLY_AD = 10000014

    /**
     * The footer row and the rows of the reply page (ads left out) by position: the holder on
     * screen, or one made and bound for the capture and laid out at the list's width.
     */
    fun collectViewHolders(recycler: RecyclerView, holders: SparseArray<BaseReplyViewHolder>, adapter: PostReadAdapter) {
        val range = adapter.pageRange
        for (position in 0 until adapter.itemCount) {
            val type = adapter.getItemViewType(position)
            // Keeps the footer wherever it sits; other rows must lie in pageRange, inclusive at
            // both ends, and not be ads. E.g. with range (3, 7), position 2 is skipped unless it
            // is the footer, and 7 is kept.
            if (type != TYPE_FOOTER && (position < range.first || position > range.second || type == TYPE_REPLY_AD)) {
                continue
            }
            var holder = recycler.findViewHolderForAdapterPosition(position) as? BaseReplyViewHolder
            if (holder == null) {
                // An off-screen row gets a new holder; measuring at the list's exact width with
                // unspecified height, then laying out at the measured height, gives it a real size
                // to draw.
                holder = adapter.createViewHolder(recycler, type)
                adapter.bindViewHolder(holder, position)
                val view = holder.itemView
                view.measure(View.MeasureSpec.makeMeasureSpec(recycler.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                view.layout(0, 0, recycler.width, view.measuredHeight)
            }
            holders.put(position, holder)
        }
    }

    /** Starts the capture on the main thread (views are drawn there); the callback gets (file, error). */
    fun capture(
        activity: PostReadActivity,
        header: PostReadHeaderView,
        webView: VideoEnabledWebView,
        holders: SparseArray<BaseReplyViewHolder>,
        adapter: PostReadAdapter,
        recycler: RecyclerView,
        post: PostInfo,
        callback: (File?, Exception?) -> Any?
    ): Job = GlobalScope.launch(Dispatchers.Main) {
        CapturePostReadJob(post, webView, holders, activity, header, adapter, recycler) { file, error -> callback(file, error) }.run()
    }
}
