/*
 * Switches the screen from the editor view back to the crop view. It hides the PhotoEditorView,
 * resets the crop view's overlay, image, flips and rotation, starts loading the file
 * asynchronously, and hides the progress indicator.
 */
package com.zenderia.app.image.edit

import android.net.Uri
import android.view.View
import com.zenderia.app.R
import com.zenderia.app.image.editor.PhotoEditorView
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File

internal suspend fun ImageEditActivity.modeWaitInBase(file: File) {
    changeMenuViews()

    findViewById<PhotoEditorView>(R.id.image_edit_img_editor).apply {
        visibility = View.GONE
    }

    // Reset the crop view state before loading the image
    findViewById<CropImageView>(R.id.image_edit_img_base).apply {
        isShowCropOverlay = false
        clearImage()
        // Each flip call toggles the state, so flipping only when flipped leaves the view
        // unflipped.
        if (isFlippedHorizontally) flipImageHorizontally()
        if (isFlippedVertically) flipImageVertically()
        if (rotatedDegrees != 0) rotatedDegrees = 0
        setImageUriAsync(Uri.fromFile(file))
    }.apply {
        visibility = View.VISIBLE
    }

    // This runs once the asynchronous load has started, not when it finishes.
    setProgressVisible(false)
}
