/*
 * Forwards a range seek bar change to the host: when a point is present, the AnkoContext owner is
 * cast to GifSeekFragmentHost and receives the point and its coordinates.
 */
package com.zenderia.app.gif

import com.zenderia.app.gif.widget.RangeSeekBar
import org.jetbrains.anko.AnkoContext
import kotlin.coroutines.Continuation

class PointSelectCoroutine(
    continuation: Continuation<*>?,
    private val index: Int,
    private val source: GifSelectLayout,
    private val owner: AnkoContext<*>
) {

    suspend fun invokeSuspend(
        point: RangeSeekBar?,
        pointX: Double,
        pointY: Double
    ) {
        // A null point is ignored.
        point?.let {
            (owner.owner as GifSeekFragmentHost).onRangeChanged(point, pointX, pointY)
        }
    }
}
