package com.zenderia.app.gif

import com.zenderia.app.gif.seekbar.RangeSeekBar
import org.jetbrains.anko.AnkoContext

class PointSelectCoroutine(
    private val index: Int,
    private val source: GifSelectLayout,
    private val owner: AnkoContext<*>
) {

    suspend fun invokeSuspend(
        point: RangeSeekBar?,
        pointX: Double,
        pointY: Double
    ) {
        // A null point is ignored; owner.owner must be a GifSeekFragmentHost or the cast throws.
        point?.let {
            (owner.owner as GifSeekFragmentHost).onRangeChanged(point, pointX, pointY)
        }
    }
}
