/*
 * Reports the gif_not_supported string through the hosting GifMakeActivity's onError.
 */
package com.zenderia.app.gif

import com.zenderia.app.R
import kotlinx.coroutines.CoroutineScope

internal class ShowNotSupportedLambda(val loader: PreviewsLoader) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val activity = loader.fragment.getActivity()
        if (activity is GifMakeActivity) {
            val msg = loader.fragment.getString(R.string.gif_not_supported)
            activity.onError(msg)
            return Unit
        }
        // Null means the fragment has no activity or is hosted by another activity type, so no
        // message is shown.
        return null
    }
}
