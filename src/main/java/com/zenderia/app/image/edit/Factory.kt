/*
 * Builds, in code, the panels shown for the blur, resize, draw and text modes. Each builder wires
 * its widget's changes straight to an ImageEditActivity callback, or to the PhotoEditor for the
 * brush colour, and returns the root view for the caller to place. Nothing is kept between calls,
 * so every call makes new views.
 */
package com.zenderia.app.image.edit

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.image.editor.PhotoEditor
import com.zenderia.app.util.Size
import com.zenderia.app.view.ColorSeekBar
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.sdk27.coroutines.textChangedListener

/**
 * Makes the panels of the editor's modes.
 */
object Factory {
    /** The blur's amount bar and its two shapes. */
    fun createBlur(activity: ImageEditActivity): View {
        val panel = LinearLayout(activity)
        panel.orientation = LinearLayout.HORIZONTAL
        val shapes = RecyclerView(activity)
        shapes.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        shapes.adapter = BlurOptionsAdapter()
        panel.addView(shapes, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        val amount = SeekBar(activity)
        amount.id = R.id.image_edit_blur_amount
        amount.max = 100
        // Set before the listener is attached, so the starting value is not reported.
        amount.progress = 50
        amount.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The bar's 0..100 becomes 0..1: progress 50 gives 0.5.
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) = activity.onChangeBlurAmount(progress / 100f)
            override fun onStartTrackingTouch(bar: SeekBar) = Unit
            override fun onStopTrackingTouch(bar: SeekBar) = Unit
        })
        // Width 0 with weight 1 gives the bar all the width left after the shape list.
        panel.addView(amount, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        return panel
    }

    /** The new width; the height follows the picture's aspect. */
    fun createResize(width: Int, height: Int, activity: ImageEditActivity): View {
        val panel = LinearLayout(activity)
        panel.orientation = LinearLayout.HORIZONTAL
        panel.setBackgroundColor(0xcc000000.toInt())
        val newWidth = EditText(activity)
        newWidth.id = R.id.image_edit_resize_new_width
        newWidth.inputType = InputType.TYPE_CLASS_NUMBER
        val newHeight = TextView(activity)
        newHeight.id = R.id.image_edit_resize_new_height
        newWidth.textChangedListener(Dispatchers.Main) {
            onTextChanged { text, _, _, _ ->
                val w = text?.toString()?.toIntOrNull() ?: 0
                // Keeps the aspect: for a 4000x3000 picture, typing 800 gives round(800 * 3000 /
                // 4000) = 600. The product is taken as a Long so large sizes cannot overflow Int,
                // and a width of 0 gives 0 instead of dividing by zero.
                val h = if (width > 0) Math.round(w.toLong() * height / width.toDouble()).toInt() else 0
                newHeight.text = h.toString()
                activity.onChangeSize(Size(w, h))
            }
        }
        // Set after the listener, so the listener runs once with the picture's own width and the
        // activity hears the starting size.
        newWidth.setText(width.toString())
        panel.addView(newWidth)
        panel.addView(newHeight)
        return panel
    }

    /** The brush's colours. */
    fun createDraw(activity: ImageEditActivity, editor: PhotoEditor?): View {
        val colors = ColorSeekBar(activity)
        // Without an editor, the colour changes go nowhere.
        colors.onColorChange = { editor?.setBrushColor(it) }
        return colors
    }

    /** The words of the text being edited. */
    fun createText(activity: ImageEditActivity, text: String?): View {
        val enter = EditText(activity)
        enter.id = R.id.image_edit_enter
        enter.setText(text)
        enter.setBackgroundColor(0xccffffff.toInt())
        enter.textChangedListener(Dispatchers.Main) {
            // Every change passes through ImageEditTextEnterAction, with a listener that holds the
            // activity only weakly.
            onTextChanged(ImageEditTextEnterAction(ImageEditTextEnterListener(activity)))
        }
        return enter
    }

    /** The colour of the text being edited. */
    fun createText(activity: ImageEditActivity, color: Int): View {
        val colors = ColorSeekBar(activity)
        colors.id = R.id.image_edit_text_color
        colors.setColor(color)
        colors.onColorChange = { activity.onChangeInputColor(it) }
        return colors
    }
}
