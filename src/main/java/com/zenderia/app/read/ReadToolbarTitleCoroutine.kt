/*
 * Sets the read screen's toolbar title and the drawable at its right end. If showReplyCount is
 * set, the title is the formatted reply count next to a refresh icon. If the activity's intent
 * action is "fromTotalSearch", the title is the given one, or the app name when it is null, next
 * to the post's channel icon. Otherwise the title is the post title and the drawables are cleared.
 * Nothing happens while the manager has no toolbar.
 */
package com.zenderia.app.read

import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.R
import android.widget.TextView
import com.zenderia.app.model.PostInfo
import com.zenderia.app.type.ChannelIconResolver
import kr.bhbfhfb.designcompat.DesignCompat

class ReadToolbarTitleCoroutine(private val manager: ReadJobController, private val showReplyCount: Boolean, private val postInfo: PostInfo, private val activity: AppCompatActivity, private val title: String?) {
    fun invoke() {
        if (manager.toolbar != null) {
            if (showReplyCount) {
                with(manager.toolbar!!.titleView) {
                    val replyCountTitle = this.context.getString(R.string.toolbar_reply_count, postInfo.replyCount)
                    // The drawable padding is in pixels and is set after the drawable is applied.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.reply_list_refresh, 0).also { compoundDrawablePadding = 3 }
                    DesignCompat.setTitle(activity, replyCountTitle)
                }
            } else {
                if (activity.intent.action == "fromTotalSearch") {
                    with(manager.toolbar!!.titleView) {
                        val lTitle = title ?: context.getString(R.string.app_name)
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, ChannelIconResolver.resolve(postInfo).iconRes, 0).also { compoundDrawablePadding = 3 }
                        DesignCompat.setTitle(activity, lTitle)
                    }
                } else {
                    manager.toolbar!!.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    DesignCompat.setTitle(activity, postInfo.title)
                }
            }
        }
    }
}
