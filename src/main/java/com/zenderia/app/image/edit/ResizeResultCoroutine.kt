package com.zenderia.app.image.edit

import android.widget.Toast
import com.zenderia.app.R
import java.io.File

internal suspend fun ImageEditActivity.resizeResult(resolvedPath: String?, originFile: File) {
    // A null path means the resize failed. The editor returns to its menu either way.
    if (resolvedPath != null) {
        editJob = null
        addToStack(originFile)
    } else {
        Toast.makeText(this, R.string.image_edit_resize_failed, Toast.LENGTH_SHORT).show()
    }
    applyEditMode(null)
}
