/*
 * Gets the edit activity through the listener and clears it for another mode: it shows progress,
 * hides the crop and editor views, drops pending text, resets any editor and rebuilds the menu
 * views.
 */
package com.zenderia.app.image.edit

import android.view.View
import com.zenderia.app.R
import com.zenderia.app.image.editor.PhotoEditorView
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.coroutines.CoroutineScope

internal class ModeEditInEditorCoroutine(
    private val listener: com.zenderia.app.image.edit.ModeEditCoroutine2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = listener.activity
        // Progress stays visible after this returns, because nothing here hides it.
        activity.setProgressVisible(true)
        val view = activity.findViewById<CropImageView>(R.id.image_edit_img_base)
        view.visibility = View.GONE
        val editor = activity.findViewById<PhotoEditorView>(R.id.image_edit_img_editor)
        editor.visibility = View.GONE
        activity.editEnterText = null

        // When the activity has no editor, this block is skipped.
        activity.editor?.let {
            it.setDrawingMode(false)
            it.reset()
        }

        activity.changeMenuViews()
    }
}
