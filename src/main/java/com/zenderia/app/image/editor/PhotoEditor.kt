/*
 * Keeps the unedited picture in original and the one on screen in shown. Every effect setter
 * stores its value and calls update, which rebuilds shown from original. Overlays are child views
 * of PhotoEditorView tracked in items, strokes live in its DrawingView, and the callback hears of
 * additions, drags and text taps. saveAs renders shown plus the visible overlays at the requested
 * size, writes the JPEG on a new thread and reports on the main thread. When the view announces a
 * new picture, reset clears everything first.
 */
package com.zenderia.app.image.editor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenderia.app.R
import java.io.File
import java.io.FileOutputStream

/**
 * Edits the picture shown in a [PhotoEditorView]: a colour filter, a blur around a focus, brush
 * strokes with undo and redo, and texts, stickers and emoji laid over it, which can be dragged.
 * [saveAs] writes it all as one JPEG. A new picture set on the view starts a clean edit.
 */
class PhotoEditor private constructor(private val context: Context, private val view: PhotoEditorView) {
    /**
     * Overlays in the order they were added; reset removes exactly these from the view.
     */
    private val items = ArrayList<Pair<View, EditorItem>>()
    private var callback: PhotoEditorCallback? = null
    private var original: Bitmap? = null
    private var shown: Bitmap? = null
    private var filter: ColorMatrix? = null
    private var blurLinear = false
    private var blurAmount = 0.5f
    private var blurX = 0.5f
    private var blurY = 0.5f
    /**
     * Blur runs only while this is above 0. It starts at 0 and reset returns it there, so blur
     * amount, mode and focus show nothing until setBlurLevel gives a positive level. The blur
     * strength is amount times level, e.g. 0.5 * 1 = 0.5.
     */
    private var blurLevel = 0f

    class Builder(private val context: Context, private val view: PhotoEditorView) {
        private var option = false

        fun setOption(option: Boolean) = apply { this.option = option }

        /**
         * Each built editor hooks itself into the view in init, replacing any earlier editor's
         * onPictureSet and onChanged.
         */
        fun build() = PhotoEditor(context, view)
    }

    init {
        view.onPictureSet = { picture ->
            // another picture was put on the view: a new edit begins
            reset()
            original = picture
            shown = picture
        }
        view.drawing.onChanged = {
            callback?.onItemAdded(EditorItem.BRUSH_DRAWING, view.drawing.count)
        }
    }

    fun setCallback(callback: PhotoEditorCallback?) {
        this.callback = callback
    }

    fun setFilter(filter: ColorMatrix?) {
        this.filter = filter
        update()
    }

    fun setBlurMode(linear: Boolean) {
        blurLinear = linear
        update()
    }

    fun setBlurAmount(amount: Float) {
        blurAmount = amount
        update()
    }

    /**
     * Fractions of the picture's width and height, since Blur multiplies them by the pixel sizes;
     * 0.5, 0.5 is the centre.
     */
    fun setBlurPosition(x: Float, y: Float) {
        blurX = x
        blurY = y
        update()
    }

    fun setBlurLevel(level: Float) {
        blurLevel = level
        update()
    }

    fun setBrushDrawingMode(enabled: Boolean) {
        view.drawing.drawingEnabled = enabled
    }

    fun setDrawingMode(enabled: Boolean) = setBrushDrawingMode(enabled)

    fun setBrushColor(color: Int) {
        view.drawing.brushColor = color
    }

    /**
     * The callback hears the stroke count whether or not a stroke moved.
     */
    fun undo() = view.drawing.undo().also { callback?.onSliderChanged(view.drawing.count) }

    fun redo() = view.drawing.redo().also { callback?.onSliderChanged(view.drawing.count) }

    fun canUndo() = view.drawing.canUndo()

    fun canRedo() = view.drawing.canRedo()

    fun addBitmap(bitmap: Bitmap) {
        val image = ImageView(context)
        image.setImageBitmap(bitmap)
        addItem(image, EditorItem.IMAGE)
    }

    fun addEmoji(emoji: String) {
        val text = TextView(context)
        text.text = emoji
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
        addItem(text, EditorItem.EMOJI)
    }

    fun addText(text: String, color: Int) {
        val item = LayoutInflater.from(context).inflate(R.layout.view_photo_editor_text, view, false)
        val textView = item.findViewById<TextView>(R.id.tvPhotoEditorText)
        textView.text = text
        textView.setTextColor(color)
        addItem(item, EditorItem.TEXT)
        callback?.onTextEdited(item, text, color)
    }

    fun editText(item: View, text: String, color: Int) {
        val textView = item.findViewById<TextView>(R.id.tvPhotoEditorText) ?: return
        textView.text = text
        textView.setTextColor(color)
        callback?.onItemChanged(EditorItem.TEXT, android.graphics.Color.alpha(color))
    }

    /** Drops every item, stroke and effect and forgets the picture. */
    fun reset() {
        for ((item, _) in items) view.removeView(item)
        items.clear()
        view.drawing.clear()
        view.drawing.drawingEnabled = false
        filter = null
        blurLevel = 0f
        // Blur amount, mode and focus survive; only the filter and the level go back to none.
        original = null
        shown = null
    }

    /**
     * Writes the edited picture to [path] as a JPEG at the options' size (the picture's own size
     * for a side given as 0), then tells [handler] on the main thread.
     */
    fun saveAs(path: String, options: EditorOptions, handler: OnSaveListener) {
        val main = Handler(Looper.getMainLooper())
        try {
            // The bitmap is built on the calling thread, which reads the views. Only compression
            // and writing move to the new thread.
            val bitmap = render(options)
            Thread {
                val error = try {
                    // If a folder cannot be made, opening the stream throws, and that is reported
                    // as a failure.
                    File(path).parentFile?.mkdirs()
                    FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                    null
                } catch (e: Exception) {
                    e
                }
                // Both outcomes are posted to the main looper, so handlers can touch views.
                main.post { if (error == null) handler.onSuccess(path) else handler.onFailure(error) }
            }.start()
        } catch (e: Exception) {
            // A render failure, such as having no picture, is also posted, so the handler is never
            // called inside saveAs.
            main.post { handler.onFailure(e) }
        }
    }

    private fun render(options: EditorOptions): Bitmap {
        val picture = current() ?: throw IllegalStateException("No picture to save")
        val width = if (options.width > 0) options.width else picture.width
        val height = if (options.height > 0) options.height else picture.height
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // The picture is stretched to the target: 2000x1500 with options of 1000 and 0 gives
        // 1000x1500.
        canvas.drawBitmap(picture, null, Rect(0, 0, width, height), Paint(Paint.FILTER_BITMAP_FLAG))
        val toPicture = Matrix()
        // Overlays are drawn only when the source is laid out and its matrix can be inverted;
        // otherwise the picture is saved alone.
        if (view.source.width > 0 && view.source.imageMatrix.invert(toPicture)) {
            // Read bottom up, a point is first shifted into the source's own coordinates, then
            // mapped by the inverse image matrix to picture pixels, then scaled to the output. For
            // a 2000 px wide picture shown at 1000 px and saved at 1000, a view offset of 500
            // becomes picture x 1000 and then output x 500.
            canvas.scale(width / picture.width.toFloat(), height / picture.height.toFloat())
            canvas.concat(toPicture)
            canvas.translate(-view.source.left.toFloat(), -view.source.top.toFloat())
            for (index in 0 until view.childCount) {
                val child = view.getChildAt(index)
                if (child === view.source || child.visibility != View.VISIBLE) continue
                canvas.save()
                // Adds the translation, so dragged items are saved where they were seen.
                canvas.translate(child.left + child.translationX, child.top + child.translationY)
                child.draw(canvas)
                canvas.restore()
            }
        }
        return result
    }

    // the picture as it is shown: the view's picture with the filter and the blur applied
    private fun current(): Bitmap? = shown

    private fun update() {
        current()
        val picture = original ?: return
        // Filter first, then the blur on the filtered picture.
        var result = ImageFilterView.applyFilter(picture, filter)
        if (blurLevel > 0f) {
            result = Blur.apply(result, blurAmount * blurLevel, blurX, blurY, blurLinear)
        }
        shown = result
        view.showPicture(result)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addItem(item: View, kind: EditorItem) {
        current()
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        view.addView(item, params)
        items.add(item to kind)
        // One listener per item, so each keeps its own drag state.
        item.setOnTouchListener(DragListener(kind))
        callback?.onItemAdded(kind, items.size)
    }

    /** Moves an item with the finger; a tap on a text opens it for editing. */
    private inner class DragListener(private val kind: EditorItem) : View.OnTouchListener {
        private var lastX = 0f
        private var lastY = 0f
        private var moved = false

        override fun onTouch(item: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Raw screen coordinates are used because the item itself moves, and its local
                    // coordinates would shift under the finger.
                    lastX = event.rawX
                    lastY = event.rawY
                    moved = false
                }
                MotionEvent.ACTION_MOVE -> {
                    item.translationX += event.rawX - lastX
                    item.translationY += event.rawY - lastY
                    moved = moved || event.rawX != lastX || event.rawY != lastY
                    lastX = event.rawX
                    lastY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    // A drag reports its end, and a tap without movement reopens a text for
                    // editing; taps on other items do nothing.
                    if (moved) {
                        callback?.onItemStopped(kind)
                    } else if (kind == EditorItem.TEXT) {
                        val text = item.findViewById<TextView>(R.id.tvPhotoEditorText)
                        callback?.onTextEdited(item, text.text.toString(), text.currentTextColor)
                    }
                }
            }
            return true
        }
    }

    interface OnSaveListener {
        fun onSuccess(imagePath: String)

        fun onFailure(exception: Exception)
    }
}
