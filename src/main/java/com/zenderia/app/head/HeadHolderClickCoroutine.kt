package com.zenderia.app.head

/**
 * Forwards the click to the holder and does nothing else.
 */
internal class HeadHolderClickCoroutine(private val holder: HeadHolder) {

    suspend fun invokeSuspend() {
        holder.forwardClick()
    }
}
