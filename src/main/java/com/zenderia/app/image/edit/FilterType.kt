/*
 * Each filter is a 4x5 colour matrix in ColorMatrix's row order: red, green, blue and alpha rows,
 * each with four multipliers and then an offset. filterEffect wraps the array in a new ColorMatrix
 * on every call. NONE gives null, which ImageFilterView.applyFilter takes as leaving the picture
 * unchanged.
 */
package com.zenderia.app.image.edit

import android.graphics.ColorMatrix
import com.zenderia.app.R

/**
 * The filters of the filter mode, in the order of its list: each a colour matrix (none for the
 * original).
 */
enum class FilterType(val titleRes: Int, private val matrix: FloatArray?) {
    NONE(R.string.image_edit_filter_none, null),
    GRAYSCALE(R.string.image_edit_filter_grayscale, ColorMatrix().apply { setSaturation(0f) }.array),
    SEPIA(R.string.image_edit_filter_sepia, floatArrayOf(
        0.393f, 0.769f, 0.189f, 0f, 0f,
        0.349f, 0.686f, 0.168f, 0f, 0f,
        0.272f, 0.534f, 0.131f, 0f, 0f,
        0f, 0f, 0f, 1f, 0f)),
    /**
     * Each colour channel becomes 255 minus itself, so red 200 turns into 55; alpha stays.
     */
    NEGATIVE(R.string.image_edit_filter_negative, floatArrayOf(
        -1f, 0f, 0f, 0f, 255f,
        0f, -1f, 0f, 0f, 255f,
        0f, 0f, -1f, 0f, 255f,
        0f, 0f, 0f, 1f, 0f)),
    /**
     * Adds 50 to each colour channel, clamped at 255, so red 230 becomes 255.
     */
    BRIGHT(R.string.image_edit_filter_bright, floatArrayOf(
        1f, 0f, 0f, 0f, 50f,
        0f, 1f, 0f, 0f, 50f,
        0f, 0f, 1f, 0f, 50f,
        0f, 0f, 0f, 1f, 0f)),
    SATURATE(R.string.image_edit_filter_saturate, ColorMatrix().apply { setSaturation(1.8f) }.array);

    /** The filter as the editor takes it. */
    val filter: ColorMatrix?
        get() = filterEffect()

    fun filterEffect(): ColorMatrix? = matrix?.let { ColorMatrix(it) }
}
