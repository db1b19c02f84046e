/*
 * Calls flip(true) on the image-select fragment only when a view is passed; with a null view it
 * does nothing.
 */
package com.zenderia.app.gif

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class SetFlagTrueLambda(val optionsUi: GifOptionsUi, val fragment: GifImageSelectFragment) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        if (view != null) {
            fragment.flip(true)
        }
    }
}
