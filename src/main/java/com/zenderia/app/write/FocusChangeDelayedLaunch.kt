package com.zenderia.app.write

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * 포커스 변경 처리를 150ms 뒤 메인 스레드로 넘기는 코루틴 블록.
 */
internal suspend inline fun focusChangeDelayedLaunch(crossinline callback: () -> Unit) {
    kotlinx.coroutines.delay(150)
    // Waits in the caller's context, then runs the callback on Main.
    withContext(Dispatchers.Main) {
        callback()
    }
}

/**
 * The coroutine body FocusWatcher launches: focusChangeDelayedLaunch with its callback.
 */
class FocusChangeDelayedLaunch(
    private val onFocusChanged: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        suspend { focusChangeDelayedLaunch(onFocusChanged) }.startCoroutineUninterceptedOrReturn(continuation)
}
