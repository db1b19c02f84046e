/*
 * Draws the hues as an evenly spaced horizontal gradient and turns every touch into the colour the
 * gradient shows at that x, by blending the two neighbouring hues linearly. The RGB part is stored
 * and, joined with the alpha from setAlphaBarPosition, sent through onColorChange.
 */
package com.zenderia.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A bar of hues to pick a colour from by touch. The alpha bar position runs from 0 (opaque) to 255
 * (transparent).
 */
class ColorSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val hues = intArrayOf(Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var color = Color.BLACK
    private var alphaBarPosition = 0
    var onColorChange: ((Int) -> Unit)? = null

    /**
     * Alpha is the inverse of the bar position: 0 gives 255, and 64 gives 191.
     */
    fun getColor() = Color.argb(255 - alphaBarPosition, Color.red(color), Color.green(color), Color.blue(color))

    fun setColor(color: Int) {
        this.color = color
        invalidate()
    }

    fun setAlphaBarPosition(position: Int) {
        alphaBarPosition = position.coerceIn(0, 255)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is a fixed 32dp, e.g. 96px at density 3, unless the parent's spec limits it.
        val height = (32 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, hues, null, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width <= 0) return false
        val position = (event.x / width).coerceIn(0f, 1f) * (hues.size - 1)
        // At the right edge the position is 7; the clamp keeps index at 6 so that index + 1 stays
        // in range, and t = 1 gives pure WHITE.
        val index = position.toInt().coerceAtMost(hues.size - 2)
        // A touch at half the width gives position 3.5, index 3 (GREEN) and t 0.5, so blue rises
        // to 127 and the colour is (0, 255, 127).
        val t = position - index
        val from = hues[index]
        val to = hues[index + 1]
        color = Color.rgb(
            (Color.red(from) + (Color.red(to) - Color.red(from)) * t).toInt(),
            (Color.green(from) + (Color.green(to) - Color.green(from)) * t).toInt(),
            (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t).toInt())
        onColorChange?.invoke(getColor())
        return true
    }
}
