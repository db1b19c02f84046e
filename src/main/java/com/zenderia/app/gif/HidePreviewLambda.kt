/*
 * Collapses the previews' progress view with GONE so it takes no layout space; a null view is
 * ignored.
 */
package com.zenderia.app.gif

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class HidePreviewLambda(val loader: PreviewsLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val view = loader.previews.progressView
        if (view != null) view.visibility = View.GONE
    }
}
