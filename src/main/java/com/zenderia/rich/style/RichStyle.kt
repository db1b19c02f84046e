/*
 * Lists what each button of the bar offers: reach to the bar, its current text block and its own
 * button, with toggle as the action a click runs.
 */
package com.zenderia.rich.style

import com.zenderia.rich.RichEditText
import com.zenderia.rich.RichToolbar

import android.widget.ImageView

/**
 * One button of the rich text bar: the span it toggles over the selection of the bar's edit text.
 */
interface RichStyle {
    fun getToolbar(): RichToolbar?

    fun getEditText(): RichEditText?

    fun onStyleApplied()

    fun getImageView(): ImageView?

    /** Puts the style on the selection, or takes it off where the selection already has it all. */
    fun toggle()
}
