/*
 * Shows the given message in a toast, then closes the activity by calling finish.
 */
package com.zenderia.app.gif

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

internal class ShowToastAndFinishLambda(val activity: GifMakeActivity, val message: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(activity, message, 0).show()
        activity.finish()
    }
}
