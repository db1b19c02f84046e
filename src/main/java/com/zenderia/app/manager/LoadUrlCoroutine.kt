package com.zenderia.app.manager

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a URL into the WebView owned by the enclosing activity.
 */
class LoadUrlCoroutine(
    private val consumer: MinorExtUrlConsumer<*>,
    private val url: String,
    // The completion of the coroutine that runs this block; launch passes its own.
    private val completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<*>, Any?> {

    /** The coroutine's body, run by launch on the main dispatcher. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        invokeSuspend()
        return Unit
    }

    /**
     * Loads [url] if the activity still has a WebView.
     */
    @Suppress("unused")
    fun invokeSuspend() {
        // When no WebView is available, the load is skipped without any error.
        MinorExtActivity.getWebView(consumer.activity)?.loadUrl(url)
    }

}
