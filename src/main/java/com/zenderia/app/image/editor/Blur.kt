/*
 * Makes one fully blurred copy with three rounds of box blur, along rows and then columns. It then
 * mixes each pixel between the original and that copy according to its distance from the focus.
 * The result is always a new ARGB_8888 bitmap, except when the radius rounds below 1 and the input
 * comes back unchanged.
 */
package com.zenderia.app.image.editor

import android.graphics.Bitmap
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Blurs a picture around a sharp spot: a circle around the focus ([linear] false) or a band across
 * it ([linear] true). [amount] (0..1) sets the blur radius.
 */
internal object Blur {
    fun apply(bitmap: Bitmap, amount: Float, focusX: Float, focusY: Float, linear: Boolean): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        // A 1080x1920 picture at amount 0.5 gives 0.5 * 108 = 54. An 8x8 picture gives 8 / 10 = 0,
        // raised to 1, so amount 0.4 rounds to 0 and nothing is blurred.
        val radius = (amount.coerceIn(0f, 1f) * max(1, min(w, h) / 10)).roundToInt()
        if (radius < 1) return bitmap
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        var blurred = pixels
        // Three box passes together come close to a Gaussian blur.
        repeat(3) { blurred = boxPass(boxPass(blurred, w, h, radius, true), w, h, radius, false) }
        val short = min(w, h).toFloat()
        val out = IntArray(w * h)
        for (y in 0 until h) {
            for (x in 0 until w) {
                // The band version measures only the vertical distance, so its sharp strip runs
                // across the whole width at the focus.
                val distance = if (linear) abs(y - focusY * h) else hypot(x - focusX * w, y - focusY * h)
                // sharp within a fifth of the short side, fully blurred from two fifths on
                val t = ((distance / short - 0.2f) / 0.2f).coerceIn(0f, 1f)
                val i = y * w + x
                out[i] = mix(pixels[i], blurred[i], t)
            }
        }
        val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        result.setPixels(out, 0, w, 0, 0, w, h)
        return result
    }

    private fun mix(a: Int, b: Int, t: Float): Int {
        var result = 0
        for (shift in intArrayOf(24, 16, 8, 0)) {
            val ca = (a ushr shift) and 0xff
            val cb = (b ushr shift) and 0xff
            // t = 0 keeps a and t = 1 gives b. Shift 24 is alpha, so transparency is mixed too.
            result = result or (((ca + (cb - ca) * t).roundToInt() and 0xff) shl shift)
        }
        return result
    }

    // one box-blur pass along rows (horizontal) or columns
    private fun boxPass(src: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean): IntArray {
        val out = IntArray(src.size)
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val sums = IntArray(4)
        for (line in 0 until lines) {
            fun at(k: Int) = if (horizontal) line * w + k else k * w + line
            sums.fill(0)
            // Primes the window centred on the line's first pixel; clamped indexes repeat the edge
            // pixel r times.
            for (k in -r..r) add(sums, src[at(k.coerceIn(0, length - 1))], 1)
            val n = 2 * r + 1
            for (k in 0 until length) {
                // Each channel's sum over the 2r + 1 pixels, divided with truncation.
                out[at(k)] = (sums[0] / n shl 24) or (sums[1] / n shl 16) or (sums[2] / n shl 8) or (sums[3] / n)
                // Slides the window one step: the pixel at k - r leaves and the one at k + r + 1
                // comes in.
                add(sums, src[at((k - r).coerceIn(0, length - 1))], -1)
                add(sums, src[at((k + r + 1).coerceIn(0, length - 1))], 1)
            }
        }
        return out
    }

    private fun add(sums: IntArray, color: Int, sign: Int) {
        sums[0] += sign * ((color ushr 24) and 0xff)
        sums[1] += sign * ((color ushr 16) and 0xff)
        sums[2] += sign * ((color ushr 8) and 0xff)
        sums[3] += sign * (color and 0xff)
    }
}
