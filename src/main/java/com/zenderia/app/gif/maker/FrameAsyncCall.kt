/*
 * Holds one frame request and, on invoke, forwards its stored time, cache, index, ratio, mode and
 * frame-time values unchanged to imageInfo.getFrame.
 */
package com.zenderia.app.gif.maker

internal class FrameAsyncCall(
    private val imageInfo: GifMakeInfoImage,
    private val timeMs: Long,
    private val useCache: Boolean,
    private val frameIndex: Int,
    private val keepRatio: Boolean,
    private val fastMode: Boolean,
    private val frameTime: Long
) {
    @Suppress
    fun invoke() = imageInfo.getFrame(timeMs, useCache, frameIndex, keepRatio, fastMode, frameTime)
}
