/*
 * Declares what the frame select screen's preview works through: its alpha, its options and maker,
 * the GIF drawable it plays with its listener, and clearing that drawable and the running jobs.
 */
package com.zenderia.app.gif

import com.zenderia.app.gif.maker.GifMakeInfoImage
import com.zenderia.app.gif.maker.GifMaker
import pl.droidsonroids.gif.AnimationListener
import pl.droidsonroids.gif.GifDrawable

/** The frame select screen's own preview of the GIF made from the chosen frames (GifImageSelectFragment). */
interface GifPreviewController {
    fun setPreviewAlpha(alpha: Float)

    fun gifOptionsUi(): GifOptionsUi

    fun makerOrNull(): GifMaker<GifMakeInfoImage>?

    fun isCached(): Boolean

    fun gifDrawable(): GifDrawable?

    fun animationListener(): AnimationListener

    fun clearGifDrawable()

    fun clearJobs()
}
