package com.zenderia.app.image.editor

import android.view.View

/**
 * What the editor tells its owner: a text tapped for editing, a change of the drawing history and
 * the items added, removed, let go or changed.
 */
interface PhotoEditorCallback {
    fun onTextEdited(view: View?, text: String?, color: Int)

    fun onSliderChanged(progress: Int)

    fun onItemAdded(item: EditorItem?, count: Int)

    fun onItemRemoved(item: EditorItem?)

    fun onItemStopped(item: EditorItem?)

    fun onItemChanged(item: EditorItem?, alpha: Int)
}
