/*
 * Suspend function that ignores its scope and view arguments and forwards the click to
 * HeadViewHolder.handleClick for its stored holder.
 */
package com.zenderia.app.head

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class HeadHolderClickCoroutine(private val holder: HeadViewHolder, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) = invokeSuspend()

    suspend fun invokeSuspend() {
        HeadViewHolder.handleClick(holder)
    }
}
