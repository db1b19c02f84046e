/*
 * Forwards a text change to the activity held by the listener's reference as a string, with null
 * text sent as empty; it does nothing once that reference has been cleared.
 */
package com.zenderia.app.image.edit

import kotlinx.coroutines.CoroutineScope

internal class ImageEditTextEnterAction(private val listener: ImageEditTextEnterListener) : suspend (CoroutineScope, CharSequence?, Int, Int, Int) -> Unit {
	override suspend fun invoke(scope: CoroutineScope, text: CharSequence?, start: Int, before: Int, count: Int) {
		val activity = listener.activityRef.get() ?: return
		activity.onChangeInputText(text?.toString() ?: "")
	}
}
