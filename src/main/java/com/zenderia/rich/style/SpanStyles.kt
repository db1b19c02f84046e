/*
 * Toggles one kind of span over the selection of the RichToolbar's current text block, shared by
 * the four styles through toggleSpan. Each style passes its span class, a test that picks its own
 * spans out of that class, a factory for new spans, and applySpan with spanFlagSecondary to place
 * them. After a change, toggleSpan marks the button selected when the style is now on, then calls
 * onStyleApplied.
 */
package com.zenderia.rich.style

import android.graphics.Typeface
import android.text.Editable
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.ImageView
import com.zenderia.rich.RichToolbar

/**
 * The rich text bar's styles. A click toggles the style over the selection of the bar's text:
 * where every character already has it, it is taken off; else it is put on.
 */
private fun <E : Any> AbstractRichStyle<E>.toggleSpan(
    clazz: Class<E>,
    matches: (E) -> Boolean,
    create: () -> E,
    apply: (Editable, E, Int, Int) -> Unit
) {
    val editText = getEditText() ?: return
    val editable = editText.text ?: return
    // A selection made backwards has selectionStart after selectionEnd, so the range is put in
    // order first.
    val start = minOf(editText.selectionStart, editText.selectionEnd)
    val end = maxOf(editText.selectionStart, editText.selectionEnd)
    // No selection, or a bare caret, toggles nothing.
    if (start < 0 || start == end) return
    val spans = editable.getSpans(start, end, clazz).filter(matches)
    // Example: selection 4..9 with bold spans 2..6 and 6..9 is covered. With only 2..6 it is not,
    // and a new span goes over all of 4..9.
    val covered = (start until end).all { i -> spans.any { editable.getSpanStart(it) <= i && i < editable.getSpanEnd(it) } }
    if (covered) {
        // The parts of each span outside the selection keep the style.
        for (span in spans) {
            val spanStart = editable.getSpanStart(span)
            val spanEnd = editable.getSpanEnd(span)
            editable.removeSpan(span)
            // A new span object is made for each range, because setting one object again would
            // move it rather than add a second range. A span over 2..10 with selection 4..7 leaves
            // 2..4 and 7..10.
            if (spanStart < start) apply(editable, create(), spanStart, start)
            if (spanEnd > end) apply(editable, create(), end, spanEnd)
        }
    } else {
        apply(editable, create(), start, end)
    }
    getImageView()?.isSelected = !covered
    onStyleApplied()
}

class BoldStyle(toolbar: RichToolbar, imageView: ImageView) : AbstractRichStyle<StyleSpan>(toolbar, imageView) {
    init {
        imageView.setOnClickListener { toggle() }
    }

    /**
     * StyleSpan also holds italic and other styles, so only spans whose style is BOLD count as
     * bold here.
     */
    override fun toggle() = toggleSpan(clazzE, { it.style == Typeface.BOLD }, { StyleSpan(Typeface.BOLD) }) { e, s, a, b -> applySpan(e, s, a, b, spanFlagSecondary) }
}

class ItalicStyle(toolbar: RichToolbar, imageView: ImageView) : AbstractRichStyle<StyleSpan>(toolbar, imageView) {
    init {
        imageView.setOnClickListener { toggle() }
    }

    override fun toggle() = toggleSpan(clazzE, { it.style == Typeface.ITALIC }, { StyleSpan(Typeface.ITALIC) }) { e, s, a, b -> applySpan(e, s, a, b, spanFlagSecondary) }
}

class UnderlineStyle(toolbar: RichToolbar, imageView: ImageView) : AbstractRichStyle<UnderlineSpan>(toolbar, imageView) {
    init {
        imageView.setOnClickListener { toggle() }
    }

    override fun toggle() = toggleSpan(clazzE, { true }, { UnderlineSpan() }) { e, s, a, b -> applySpan(e, s, a, b, spanFlagSecondary) }
}

class StrikethroughStyle(toolbar: RichToolbar, imageView: ImageView) : AbstractRichStyle<StrikethroughSpan>(toolbar, imageView) {
    init {
        imageView.setOnClickListener { toggle() }
    }

    override fun toggle() = toggleSpan(clazzE, { true }, { StrikethroughSpan() }) { e, s, a, b -> applySpan(e, s, a, b, spanFlagSecondary) }
}
