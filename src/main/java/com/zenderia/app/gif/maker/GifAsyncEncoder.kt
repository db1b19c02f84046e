/*
 * Encodes a maker's frames into a new GIF file and returns its path, or null if any step throws.
 * Frame files for all frame times are requested up front, optionally put in reverse order, then
 * decoded to bitmaps concurrently. The loop awaits them in list order, encoding and recycling each
 * and reporting progress, and the encoder is closed in finally whenever it was created.
 */
package com.zenderia.app.gif.maker

import android.graphics.BitmapFactory
import android.os.Build
import com.waynejo.androidndkgif.GifEncoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import java.io.File
import kotlin.math.max

internal class GifAsyncEncoder(
    private val maker: GifMaker<*>,
    private val encodeMode: GifEncoder.EncodingType,
    private val outputDir: File,
    private val timestamp: Long,
    private val rotation: Int,
    private val loopEnabled: Boolean,
    private val reverse: Boolean,
    private val scaleEnabled: Boolean,
    private val dither: Boolean,
    private val reversed: Boolean,
    private val frameDelay: Long,
    private val progressCallback: ((index: Int, total: Int) -> Unit)?
) {
    @Suppress
    suspend fun invoke(): String? {
        var gifEncoder: GifEncoder? = null
        var filename: String? = null

        try {
            val basis = System.currentTimeMillis()

            val modeInt = encodeMode.ordinal
            val count = maker.frameTimes().size
            // The name joins the current time, the timestamp and the mode ordinal, e.g.
            // 1700_42_1.gif for basis 1700, timestamp 42, ordinal 1.
            val file = File(outputDir, "${basis}_${timestamp}_$modeInt.gif")
            filename = file.path

            // Rotations of 90 or 270 swap width and height; 0 and 180 keep them.
            val rotate = rotation % 180 != 0

            val width = if (rotate) maker.makeInfo().height else maker.makeInfo().width
            val height = if (rotate) maker.makeInfo().width else maker.makeInfo().height

            gifEncoder = GifEncoder()
            gifEncoder.setDither(dither)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Uses one thread fewer than the maker's core count but at least two, e.g. 8 cores
                // give 7 and 2 cores give 2.
                gifEncoder.setThreadCount(max(maker.coreCount - 1, 2))
            }

            gifEncoder.init(
                width,
                height,
                filename,
                encodeMode
            )

            val times = maker.frameTimes()
                .map { maker.makeInfo().getFrameAsync(encodeMode, reverse, rotation, scaleEnabled, dither, it.toLong()) }
                .let { if (reversed) it.reversed() else it }
                .map { GlobalScope.async { BitmapFactory.decodeFile(it.await().path) } }

            for ((index, time) in times.withIndex()) {
                val bitmap = time.await()

                gifEncoder.encodeFrame(bitmap, frameDelay.toInt())

                bitmap.recycle()

                progressCallback?.invoke(index, count)
            }
        } catch (e: Exception) {
            // Encoding errors yield null instead of the output path.
            filename = null
        } finally {
            gifEncoder?.close()
        }

        return filename
    }
}
