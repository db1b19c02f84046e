/*
 * Casts the Anko context's owner to GifPreviewFragment and starts its GIF making, ignoring the
 * clicked view.
 */
package com.zenderia.app.gif

import android.view.View
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.AnkoContext

internal class GifOwnerRefreshAction(
    private val item: AnkoContext<*>,
    private val holder: GifPreviewFragmentUI,
) {
    suspend operator fun CoroutineScope.invoke(view: View?) {
        (item.owner as GifPreviewFragment).makeGif()
    }
}
