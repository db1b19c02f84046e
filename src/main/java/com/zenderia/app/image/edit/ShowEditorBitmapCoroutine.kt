/*
 * Places a bitmap in the editor view, makes the view visible and sizes it, and re-enables the tool
 * for the current menu mode. It then hides the progress indicator that modeEditInEditor turned on.
 */
package com.zenderia.app.image.edit

import android.graphics.Bitmap
import android.view.View
import com.zenderia.app.R
import com.zenderia.app.image.editor.PhotoEditorView

internal suspend fun ImageEditActivity.showEditorBitmap(bitmap: Bitmap) {
    findViewById<PhotoEditorView>(R.id.image_edit_img_editor).apply {
        source.setImageBitmap(bitmap)
    }.apply {
        visibility = View.VISIBLE
        fitSize(this)
    }

    // Restore the editor tool that matches the current editing mode
    when (currentEditing) {
        ImageEditMenu.DRAW -> {
            // When editor is null, no tool is restored and progress still hides.
            editor?.setBrushDrawingMode(true)
        }
        ImageEditMenu.BLUR -> {
            editor?.setBlurLevel(1.0f)
        }
        else -> {
        }
    }

    setProgressVisible(false)
}
