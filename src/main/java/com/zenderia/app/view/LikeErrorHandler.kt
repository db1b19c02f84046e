/*
 * Needs the footer's context to be a PostReadActivity, because the dialog builder is made from it
 * by a cast.
 */
package com.zenderia.app.view

import com.zenderia.app.PostReadActivity
import com.zenderia.app.perform.ConfirmDialogBuilder
import rx.functions.Action1

/** Shows a failed like or dislike request's error in a dialog over the read screen. */
internal class LikeErrorHandler(private val footer: PostReadFooterView) : Action1<Throwable> {
    override fun call(error: Throwable) {
        ConfirmDialogBuilder.with(footer.context as PostReadActivity).showError(error)
    }
}
