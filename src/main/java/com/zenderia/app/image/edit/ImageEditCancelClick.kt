/*
 * Forwards a click, with its coroutine scope and possibly null view, straight to the activity's
 * onClickPositive.
 */
package com.zenderia.app.image.edit

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class ImageEditCancelClick(private val activity: ImageEditActivity) : suspend (CoroutineScope, View?) -> Unit {
	override suspend fun invoke(scope: CoroutineScope, view: View?) {
		activity.onClickPositive()
	}
}
