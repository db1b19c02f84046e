/*
 * Prepares a capture of the open post's list and hands the job to the controller. It returns
 * quietly if the activity is gone or finishing, or if it cannot find the reply holders at adapter
 * positions 1 and 3, the post info or the body's web view. Otherwise it collects the view holders,
 * suppresses the recycler's layout, shows progress and stores the capture job with a
 * CaptureCallback.
 */
package com.zenderia.app.read

import android.util.SparseArray
import com.zenderia.app.read.CaptureUtils
import com.zenderia.app.read.reply.BaseReplyViewHolder
import com.zenderia.app.util.ProgressHelper
import com.zenderia.app.view.PostReadHeaderView

class ReadLayoutRunnable(@JvmField val owner: CaptureController) : Runnable {
    override fun run() {
        val activity = CaptureController.getActivity(owner) ?: return
        if (activity.isFinishing) {
            return;
        }

        val recycler = CaptureController.getRecycler(owner) ?: return

        var adapter = recycler.adapter as PostReadAdapter? ?: return

        var reply = recycler.findViewHolderForAdapterPosition(1) as? BaseReplyViewHolder ?: return
        // The holder at position 1 must have a PostReadHeaderView item view, or this cast throws.
        var header = reply.itemView as PostReadHeaderView

        var body = recycler.findViewHolderForAdapterPosition(3) as? BaseReplyViewHolder ?: return

        var post = activity.postInfo ?: return

        val webView = body.webView ?: return

        var holders = SparseArray<BaseReplyViewHolder>()

        CaptureUtils.collectViewHolders(recycler, holders, adapter)
        recycler.suppressLayout(true)
        ProgressHelper.showProgress(activity)
        CaptureController.setCaptureJob(owner, CaptureUtils.capture(activity, header, webView, holders, adapter, recycler, post, CaptureCallback(this, recycler, activity, adapter)))
    }
}
