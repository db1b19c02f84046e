/*
 * Shows the not-found message as a short toast on the outer continuation's activity, then finishes
 * that activity so the editor closes.
 */
package com.zenderia.app.image.edit

import android.widget.Toast
import com.zenderia.app.R
import kotlinx.coroutines.CoroutineScope

internal class PrepareAsyncNotFoundToast(private val outer: PrepareImageAsyncContinuation) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(outer.activity, R.string.image_edit_not_found, Toast.LENGTH_SHORT).show()
        outer.activity.finish()
    }
}
