package com.zenderia.app.gif

import com.zenderia.app.gif.widget.RangeSeekBar

/** What the range screen's views (GifSelectLayout: the video, the range bar) tell the fragment that shows them. */
interface GifSeekFragmentHost {
    fun onRangeChanged(bar: RangeSeekBar, min: Double, max: Double)

    fun onVideoPrepared(duration: Int)

    fun onVideoError()

    fun getLock(): Any

    fun isReady(): Boolean
}
