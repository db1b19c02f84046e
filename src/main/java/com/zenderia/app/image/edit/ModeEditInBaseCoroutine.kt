/*
 * Returns the edit activity to its base-image view: rebuilds the menu views, sets the crop overlay
 * and hides the progress indicator.
 */
package com.zenderia.app.image.edit

import com.zenderia.app.R
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.coroutines.CoroutineScope

internal class ModeEditInBaseCoroutine(
    private val activity: ImageEditActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.changeMenuViews()

        val crop = activity.findViewById<CropImageView>(R.id.image_edit_img_base)
        // The overlay is visible only in CROP mode.
        crop.isShowCropOverlay = activity.currentEditing == ImageEditMenu.CROP
        activity.setProgressVisible(false)
    }
}
