package com.zenderia.app.manager

/**
 * Loads a URL into the WebView owned by the enclosing activity.
 */
class LoadUrlCoroutine(
    private val consumer: MinorExtUrlConsumer,
    private val url: String,
) {

    /**
     * Loads [url] if the activity still has a WebView.
     */
    @Suppress("unused")
    fun invokeSuspend() {
        // When no WebView is available, the load is skipped without any error.
        MinorExtActivity.getWebView(consumer.activity)?.loadUrl(url)
    }

}
