/*
 * A maker wraps one source and a sorted set of chosen frame times that starts with every frame;
 * the scale and tap methods edit that set. makeGif runs the chosen frames, sorted by time, through
 * the async encoder on the IO dispatcher into the temp directory. The preview methods draw single
 * frames through the source's cache. release empties the selection and closes a video source, so
 * no encoding should follow it. The companion's optimize and the Frames object work on finished
 * GIF files, without needing any source.
 */
package com.zenderia.app.gif.maker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.zenderia.app.Application
import com.zenderia.app.gif.frame.Frame
import com.waynejo.androidndkgif.GifEncoder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.TreeSet

/**
 * Makes a GIF from the frames of its source: the frame times chosen (all, every other or every fourth by
 * the scale tab, then one by one) are decoded, transformed and encoded in order into the temp directory.
 */
class GifMaker<T : GifMakeInfo>(private val info: T, val transform: ImageTransform = ImageTransform()) {
    val coreCount = Runtime.getRuntime().availableProcessors()

    /**
     * The TreeSet keeps times sorted and unique, so re-adding a time changes nothing and the
     * encoding order is always time order.
     */
    private val selected = TreeSet<Long>(info.frameTimes())

    /**
     * Each read builds a new list, so changes to it never reach the selection.
     */
    val selectedFrames: List<Long> get() = selected.toList()

    fun makeInfo(): T = info

    fun frameTimes(): List<Long> = selectedFrames

    /**
     * keys returns the live set itself, so any change through it changes the selection directly.
     */
    fun keys(): TreeSet<Long> = selected

    operator fun contains(time: Long) = time in selected

    // As the frame list calls them on a tap: select on a chosen frame lets it go, deselect on another takes it back.
    fun select(time: Long) {
        selected.remove(time)
    }

    fun deselect(time: Long) {
        selected.add(time)
    }

    // ALL keeps every frame, HALF every second one, QUAD every fourth one; unless adding, the rest go.
    fun applyScale(scale: Scale, add: Boolean) {
        val step = when (scale) {
            Scale.ALL -> 1
            Scale.HALF -> 2
            Scale.QUAD -> 4
        }
        if (!add) selected.clear()
        // The step counts positions in the frame list, not milliseconds: for times 0, 100, ...,
        // 700, HALF keeps 0, 200, 400 and 600, and with add set these join the existing selection.
        info.frameTimes().filterIndexed { index, _ -> index % step == 0 }.forEach { selected.add(it) }
    }

    fun frameFor(looping: Boolean, time: Long): Deferred<Frame> = GlobalScope.async(Dispatchers.IO) {
        // looping false gives keepRatio true, so the preview is fitted whole; a cached file is
        // reused when present.
        Frame(info.getFrame(time, true, time.toInt(), !looping, false, time).path)
    }

    fun images(): List<Long> = selectedFrames

    // Encodes the chosen frames, each delay ms, into a new file of the temp directory; progress gets (index, count).
    fun makeGif(fit: Boolean, reverse: Boolean, rotation: Int, flipHorizontal: Boolean, flipVertical: Boolean, delay: Long,
                progress: ((Int, Int) -> Unit)?): Deferred<String> = GlobalScope.async(Dispatchers.IO) {
        // The temp directory is created before encoding, and each call passes a new nanoTime
        // value; !! turns a null result into an exception that fails the Deferred.
        GifAsyncEncoder(this@GifMaker, GifEncoder.EncodingType.ENCODING_TYPE_NORMAL_LOW_MEMORY, tempDirectory().apply { mkdirs() },
            System.nanoTime(), rotation, false, flipHorizontal, flipVertical, fit, reverse, delay, progress).invoke()!!
    }

    /**
     * The (index, count) callback becomes a fraction: index 2 of 10 reports 0.3 and the last frame
     * reports 1.0.
     */
    fun createGif(fit: Boolean, reverse: Boolean, delay: Long, progress: (Float) -> Unit) =
        makeGif(fit, reverse, transform.rotation, transform.flipHorizontal, transform.flipVertical, delay) { index, total ->
            progress((index + 1f) / total)
        }

    // The same make with no progress (the select screen prepares its other options this way).
    fun makeGifAsync(fit: Boolean, reverse: Boolean, delay: Long) = createGif(fit, reverse, delay) {}

    /**
     * The cast throws ClassCastException when the source is an image set.
     */
    fun getVideoInfo() = info as GifMakeInfoVideo

    // The source's picture at the time, for a preview.
    fun makeFrame(useCache: Boolean, time: Long): Deferred<Frame> = GlobalScope.async(Dispatchers.IO) {
        // A fitted preview from the cache when allowed; the file is decoded again so the Frame
        // carries a bitmap.
        val file = info.getFrame(time, useCache, 0, true, true, time)
        Frame(file.path, 0, BitmapFactory.decodeFile(file.path))
    }

    fun release() {
        selected.clear()
        (info as? GifMakeInfoVideo)?.release()
    }

    companion object {
        @JvmStatic
        fun cacheDirectory() = File(Application.context().cacheDir, "gif_cache")

        @JvmStatic
        fun tempDirectory() = File(Application.context().cacheDir, "gif_temp")

        /**
         * Re-encodes the GIF src into dst, every frame with its delay, scaled to width x height (the source's
         * size when not given); lossy samples the colours more coarsely. False when src can't be read.
         */
        @JvmStatic
        fun optimize(lossy: Boolean, width: Int, height: Int, src: File, dst: File): Boolean {
            val decoder = StandardGifDecoder(Bitmaps)
            // An unreadable file returns false instead of throwing.
            val data = try { src.readBytes() } catch (e: IOException) { return false }
            // A file that fails to parse, or that has no frames, also returns false before any
            // encoder is opened.
            if (decoder.read(data) != GifDecoder.STATUS_OK || decoder.frameCount == 0) return false
            // Example: width 0 and height 240 on a 480x360 GIF give 480x240; a size at or below
            // zero keeps the source's value on that axis only.
            val w = if (width > 0) width else decoder.width
            val h = if (height > 0) height else decoder.height
            val encoder = GifEncoder()
            try {
                encoder.init(w, h, dst.path, if (lossy) GifEncoder.EncodingType.ENCODING_TYPE_SIMPLE_FAST
                                             else GifEncoder.EncodingType.ENCODING_TYPE_STABLE_HIGH_MEMORY)
                for (i in 0 until decoder.frameCount) {
                    // advance has to come before nextFrame, so the first pass through the loop
                    // reads frame 0 and its delay.
                    decoder.advance()
                    val delay = decoder.nextDelay
                    // An undecodable frame returns false early, and the finally block still closes
                    // the encoder.
                    val frame = decoder.nextFrame ?: return false
                    encoder.encodeFrame(Bitmap.createScaledBitmap(frame, w, h, true), delay)
                }
            } finally {
                encoder.close()
            }
            return true
        }
    }

    // Writes each frame of the GIF src as a picture into dir, in order; progress gets (index, count).
    object Frames {
        @JvmStatic
        fun extract(src: File, dir: File, progress: (Int, Int) -> Unit): List<String> {
            val decoder = StandardGifDecoder(Bitmaps)
            // Unlike optimize, a bad source throws IOException, and so does a missing frame
            // further on.
            if (decoder.read(src.readBytes()) != GifDecoder.STATUS_OK || decoder.frameCount == 0) throw IOException("not a GIF: $src")
            dir.mkdirs()
            return (0 until decoder.frameCount).map { i ->
                decoder.advance()
                val frame = decoder.nextFrame ?: throw IOException("no frame $i in $src")
                // Names come from the source's name and the index, so extracting the same GIF into
                // dir again overwrites the earlier files.
                val file = File(dir, "gif_${src.nameWithoutExtension}_$i.png")
                FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
                // Progress is reported after each file is written, with the 0-based index and the
                // total.
                progress(i, decoder.frameCount)
                file.path
            }
        }
    }

    // The decoder's bitmaps and buffers, newly made each time; the frames are written out before the next.
    private object Bitmaps : GifDecoder.BitmapProvider {
        /**
         * Every obtain makes a new allocation and every release does nothing, so the garbage
         * collector reclaims what the decoder drops.
         */
        override fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)
        override fun release(bitmap: Bitmap) {}
        override fun obtainByteArray(size: Int) = ByteArray(size)
        override fun release(bytes: ByteArray) {}
        override fun obtainIntArray(size: Int) = IntArray(size)
        override fun release(array: IntArray) {}
    }
}
