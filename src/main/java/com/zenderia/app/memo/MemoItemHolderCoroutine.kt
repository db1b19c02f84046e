package com.zenderia.app.memo

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards click events to the owning [MemoViewHolder].
 */
class MemoItemHolderCoroutine(
    private val holder: MemoViewHolder, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : Function3<CoroutineScope, View?, Continuation<in Unit>, Any?> {

    /**
     * Handles a click on the given [view]; the view itself is not used.
     */
    @Suppress("unused", "UNUSED_PARAMETER")
    fun invokeSuspend(view: View?) {
        // Every click routed here deletes the memo, whichever view was clicked.
        MemoViewHolder.onDeleteClick(holder)
    }

    // The suspend handler anko's onClick runs: it completes at once, without suspending.
    override fun invoke(scope: CoroutineScope, view: View?, completion: Continuation<in Unit>): Any? {
        invokeSuspend(view)
        return Unit
    }

}
