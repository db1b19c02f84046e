/*
 * Sets the preview alpha to show how far a multi-step GIF make has progressed.
 */
package com.zenderia.app.gif

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class ProgressUpdateAction (val host: GifPreviewController, val step: Int, val total: Int) : suspend (CoroutineScope) -> Unit {
	// As ProgressUpdateLambda starts it for each step of the make.
	constructor(owner: ProgressUpdateLambda, step: Int, total: Int, c: Continuation<*>?) : this(owner.owner, step, total)

	override suspend fun invoke(scope: CoroutineScope) = run()

	fun run() {
		// With total 4, step 0 gives 0.25 and step 3 gives 1.0.
		host.setPreviewAlpha((step + 1.0f) / total)
	}
}
