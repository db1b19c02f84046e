/*
 * Starts preview loading by resetting progress to zero and making the progress view visible; a
 * null view skips the visibility change.
 */
package com.zenderia.app.gif

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class ShowPreviewLambda(val loader: PreviewsLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.fragment.updateProgress(0.0f)
        val view = loader.previews.progressView
        if (view != null) view.visibility = View.VISIBLE
    }
}
