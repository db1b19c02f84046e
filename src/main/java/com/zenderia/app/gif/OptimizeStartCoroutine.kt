/*
 * Puts the fragment into its optimizing state through showOptimizing(true).
 */
package com.zenderia.app.gif

class OptimizeStartCoroutine(private val parent: OptimizeCoroutine) {

    suspend fun invokeSuspend() {
        parent.fragment.showOptimizing(true)
    }
}
