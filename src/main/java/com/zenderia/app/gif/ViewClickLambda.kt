/*
 * Rotates the image-select fragment by 90 on each call with a non-null view; a null view leaves it
 * untouched.
 */
package com.zenderia.app.gif

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class ViewClickLambda(val optionsUi: GifOptionsUi, val fragment: GifImageSelectFragment) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        if (view != null) {
            fragment.rotate(90)
        }
    }
}
