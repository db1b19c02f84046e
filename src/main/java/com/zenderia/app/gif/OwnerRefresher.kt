/*
 * Asks the GifPreviewFragment that owns the Anko context to remake its gif; the cast throws if the
 * owner is another type.
 */
package com.zenderia.app.gif

import android.view.View
import org.jetbrains.anko.AnkoContext

internal class OwnerRefresher(
    private val owner: AnkoContext<*>,
    private val listener: GifPreviewFragmentUI
) {
    @Suppress("UNUSED")
    suspend fun invoke(view: View?) {
        val fragment = owner.owner as GifPreviewFragment

        fragment.remakeGif()
    }
}
