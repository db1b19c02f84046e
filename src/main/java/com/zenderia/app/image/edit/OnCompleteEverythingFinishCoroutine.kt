/*
 * Returns the file's URI to the caller as RESULT_OK and closes the activity.
 */
package com.zenderia.app.image.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File

internal suspend fun Activity.onCompleteEverythingFinish(file: File) {
    setResult(Activity.RESULT_OK, Intent().apply {
        data = Uri.fromFile(file)
    })
    finish()
}
