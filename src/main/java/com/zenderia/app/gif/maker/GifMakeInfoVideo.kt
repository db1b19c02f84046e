/*
 * One MediaMetadataRetriever, opened on the path at construction, serves the size, the duration
 * and every frame until release is called. Metadata that is missing or not a number reads as 0.
 */
package com.zenderia.app.gif.maker

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

/**
 * A GIF made from a video's time range: a frame every interval ms from start until end (ms), each the
 * video's picture closest to its time, in the video's size.
 */
class GifMakeInfoVideo(val path: String, var start: Long = 0, var end: Long = 0, val interval: Long = 100) : GifMakeInfo() {
    private val retriever = MediaMetadataRetriever().apply { setDataSource(path) }

    override val width = metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
    override val height = metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()

    fun getVideoDuration() = metadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

    private fun metadata(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L

    /**
     * Example: start 0, end 350 and interval 100 give 0, 100, 200 and 300; end itself is excluded,
     * and end at or before start gives no frames.
     */
    override fun frameTimes(): List<Long> = (start until end step interval).toList()

    override fun decode(time: Long): Bitmap =
        retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST) ?: throw IllegalStateException("no frame at $time")

    fun release() = retriever.release()
}
