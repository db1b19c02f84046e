package com.zenderia.app.write

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
