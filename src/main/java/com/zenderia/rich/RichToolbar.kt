/*
 * Shows a horizontal row of four letter buttons (bold, italic, underline, strikethrough), each
 * wired to the RichStyle that toggles its span. The bar holds no text of its own: the RichEditText
 * that gains the focus stores itself in editText, and a style acts on whichever block is there at
 * click time. Each button is an ImageView whose face is a LabelDrawable that paints the letter.
 */
package com.zenderia.rich

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenderia.rich.style.BoldStyle
import com.zenderia.rich.style.ItalicStyle
import com.zenderia.rich.style.StrikethroughStyle
import com.zenderia.rich.style.UnderlineStyle
import com.zenderia.rich.style.RichStyle

/**
 * The rich text bar: one button per style, acting on the text block that has the focus.
 */
class RichToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The text block the bar styles; each RichEditText sets itself here when it gets the focus. */
    var editText: RichEditText? = null

    /**
     * Built in init in this order, and button adds each view to the bar as it is made, so the list
     * order is also the left-to-right order of the buttons.
     */
    val styles: List<RichStyle>

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        styles = listOf(
            BoldStyle(this, button("B", Typeface.BOLD)),
            ItalicStyle(this, button("I", Typeface.ITALIC)),
            UnderlineStyle(this, button("U", Typeface.NORMAL)),
            StrikethroughStyle(this, button("S", Typeface.NORMAL))
        )
    }

    private fun button(label: String, typeface: Int): ImageView {
        // Sizes are in dp times density: at density 2 a button is 80 px square and its letter 36
        // px.
        val size = (40 * resources.displayMetrics.density).toInt()
        val view = ImageView(context)
        view.contentDescription = label
        view.setImageDrawable(LabelDrawable(label, typeface, 18 * resources.displayMetrics.density))
        addView(view, LayoutParams(size, size))
        return view
    }

    /** A button's face: its letter. */
    private class LabelDrawable(private val label: String, typeface: Int, textSize: Float) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.DKGRAY
            this.textSize = textSize
            textAlign = Paint.Align.CENTER
            this.typeface = Typeface.defaultFromStyle(typeface)
        }

        override fun draw(canvas: Canvas) {
            // Centres the letter on its baseline. Ascent is negative, so with an ascent of -14 and
            // a descent of 4 the baseline sits 5 px below the centre.
            canvas.drawText(label, bounds.exactCenterX(), bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
