package com.zenderia.app.memo

import android.view.View

/**
 * Forwards click events to the owning [MemoItemHolder].
 */
class MemoItemHolderCoroutine(
    private val holder: MemoItemHolder,
) {

    /**
     * Handles a click on the given [view]; the view itself is not used.
     */
    @Suppress("unused", "UNUSED_PARAMETER")
    fun invokeSuspend(view: View?) {
        // Every click routed here deletes the memo, whichever view was clicked.
        holder.onDeleteClick()
    }

}
