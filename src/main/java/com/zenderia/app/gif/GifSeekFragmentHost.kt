/*
 * Callback contract between the range screen's layout, its strip loader and the fragment that owns
 * them; GifVideoSeekFragment implements it.
 */
package com.zenderia.app.gif

import android.app.Activity
import com.zenderia.app.gif.maker.GifMaker
import com.zenderia.app.gif.widget.RangeSeekBar

/** What the range screen's views (GifSelectLayout: the video, the range bar) tell the fragment that shows them. */
interface GifSeekFragmentHost {
    fun onRangeChanged(bar: RangeSeekBar, min: Double, max: Double)

    fun onVideoPrepared(duration: Int)

    fun onVideoError()

    /**
     * In GifVideoSeekFragment, this is the object whose monitor onVideoPrepared notifies, and
     * isReady reports whether that has happened.
     */
    fun getLock(): Any

    fun isReady(): Boolean

    // What the strip's loader (PreviewsLoader) asks: the video's maker, the progress, the range it sets, the
    // fragment's activity and strings.
    fun getMaker(): GifMaker<*>?

    fun updateProgress(progress: Float)

    fun applySelectedRange(bar: RangeSeekBar, min: Double, max: Double)

    fun getActivity(): Activity?

    fun getString(resId: Int): String
}
