/*
 * Forwards a click, ignoring the coroutine scope and view, to the activity's onClickRedo handler.
 */
package com.zenderia.app.image.edit

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class ImageEditSaveClick(
	private val activity: ImageEditActivity
) : suspend (CoroutineScope, View?) -> Unit {
	override suspend fun invoke(scope: CoroutineScope, view: View?) {
		activity.onClickRedo()
	}
}
