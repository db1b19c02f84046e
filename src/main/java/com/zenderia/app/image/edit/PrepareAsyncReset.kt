/*
 * Clears the activity's edit job, pushes the given file onto its stack, then applies a null edit
 * mode; the file must be on the stack before the mode is applied.
 */
package com.zenderia.app.image.edit

import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class PrepareAsyncReset(
    private val outer: PrepareImageAsyncContinuation,
    private val file: File
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        outer.activity.editJob = null
        outer.activity.addToStack(file)
        outer.activity.applyEditMode(null)
    }
}
