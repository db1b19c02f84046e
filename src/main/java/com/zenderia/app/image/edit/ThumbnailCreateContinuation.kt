package com.zenderia.app.image.edit

import android.opengl.GLSurfaceView
import android.view.ViewGroup
import com.zenderia.app.image.editor.ImageFilterView

/**
 * Creates a square filter preview view of size [n] and adds it to [viewGroup] if given.
 */
internal suspend fun FilterThumbnailLoader.createThumbnailView(
    n: Int,
    viewGroup: ViewGroup?
): GLSurfaceView {
    // Params are set before addView so the parent lays it out n by n.
    val view: GLSurfaceView = ImageFilterView(context).apply {
        layoutParams = ViewGroup.LayoutParams(n, n)
    }
    // With a null group the view stays detached for the caller to attach.
    viewGroup?.addView(view)
    return view
}
