/*
 * Finishes preview loading by setting progress to full, then enables the range seek bar over the
 * whole clip length and selects an initial window starting at zero.
 */
package com.zenderia.app.gif

import kotlinx.coroutines.CoroutineScope

internal class ConfigureSeekRangeLambda(val loader: PreviewsLoader, val length: Long) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        loader.fragment.updateProgress(1.0f)
        val seekBar = loader.previews.rangeSeekBar
        // The selectable interval is capped at ten seconds
        val duration = Math.min(length.toDouble(), 10000.0)
        if (seekBar != null) {
            seekBar.isEnabled = true
            seekBar.setRange(0.0, length.toDouble(), 100.0, duration)
            seekBar.setSelectedIntervalValue(duration)
            seekBar.setSelectedMinValue(0.0)
            loader.fragment.applySelectedRange(seekBar, 0.0, duration)
            return Unit
        }
        // Null tells the caller there was no seek bar, while Unit means the range was applied.
        return null
    }
}
