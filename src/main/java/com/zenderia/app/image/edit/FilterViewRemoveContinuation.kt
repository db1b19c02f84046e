package com.zenderia.app.image.edit

import android.view.ViewGroup
import com.zenderia.app.image.editor.ImageFilterView

/**
 * Removes the filter view from its parent; returns null when there is no parent.
 */
internal suspend fun removeFilterView(
    adapter: ViewGroup?,
    view: ImageFilterView,
): Unit? = adapter?.removeView(view)
