/*
 * A transparent overlay that keeps finger strokes as Paths, each with its own Paint, so a later
 * brush colour or size leaves finished strokes unchanged. A stroke under way lives in current and
 * joins strokes on lift; that clears the redo list and calls onChanged. Undo and redo move whole
 * strokes between strokes and undone.
 */
package com.zenderia.app.image.editor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View

/**
 * Brush strokes drawn by touch while enabled, with undo and redo of whole strokes.
 */
internal class DrawingView(context: Context) : View(context) {
    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = ArrayList<Stroke>()
    private val undone = ArrayList<Stroke>()
    private var current: Stroke? = null
    var drawingEnabled = false
    var brushColor = Color.BLACK
    var brushSize = 25f
    var onChanged: (() -> Unit)? = null

    val count get() = strokes.size

    fun canUndo() = strokes.isNotEmpty()

    fun canRedo() = undone.isNotEmpty()

    fun undo() = move(strokes, undone)

    fun redo() = move(undone, strokes)

    /**
     * Last in, first out: with strokes [a, b], undo leaves [a] and puts b in undone, and redo puts
     * b back. Returns false when there is nothing to move.
     */
    private fun move(from: ArrayList<Stroke>, to: ArrayList<Stroke>): Boolean {
        if (from.isEmpty()) return false
        to.add(from.removeAt(from.size - 1))
        invalidate()
        return true
    }

    fun clear() {
        strokes.clear()
        undone.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (stroke in strokes) canvas.drawPath(stroke.path, stroke.paint)
        current?.let { canvas.drawPath(it.path, it.paint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the touch stream unclaimed while drawing is off.
        if (!drawingEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = brushColor
                    style = Paint.Style.STROKE
                    strokeWidth = brushSize
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                }
                current = Stroke(Path().apply { moveTo(event.x, event.y) }, paint)
            }
            MotionEvent.ACTION_MOVE -> current?.path?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A lift with no stroke under way is consumed, and nothing is added.
                val stroke = current ?: return true
                // Gives a tap without movement a segment of non-zero length to draw.
                stroke.path.lineTo(event.x + 0.1f, event.y + 0.1f)
                current = null
                strokes.add(stroke)
                // A new stroke ends any chance to redo.
                undone.clear()
                onChanged?.invoke()
            }
        }
        invalidate()
        return true
    }
}
