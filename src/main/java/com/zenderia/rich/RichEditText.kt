/*
 * Keeps one rich text block's content as HTML in step with its spans. Every edit runs the
 * TextWatcher added in init, and that watcher calls the style-apply listener unless the html
 * setter is filling in text. A style change reports through notifyStyleApplied directly, because
 * setting a span alone does not run a TextWatcher. The block becomes its RichToolbar's editText
 * when it gains the focus, or when it gets the bar while it already has the focus. It stays the
 * bar's editText until another block takes the focus.
 */
package com.zenderia.rich

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text block of the write screen: its text with the rich text bar's spans, read and written as
 * HTML. Every change (typing or a style) is reported to the style-apply listener, so the block's
 * HTML follows the text.
 */
class RichEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var toolbar: RichToolbar? = null
    private var onStyleApply: ((RichEditText) -> Unit)? = null
    /**
     * True only while the html setter runs setText, so stored HTML being filled in is not reported
     * back as an edit.
     */
    private var filling = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (!filling) notifyStyleApplied()
            }
        })
    }

    /** The bar that styles this text while it has the focus. */
    fun setToolbar(toolbar: RichToolbar?) {
        this.toolbar = toolbar
        // onFocusChanged does not fire again for a block that already has the focus, so that block
        // is bound to the bar here.
        if (hasFocus()) toolbar?.editText = this
    }

    fun setOnStyleApplyListener(listener: ((RichEditText) -> Unit)?) {
        onStyleApply = listener
    }

    fun notifyStyleApplied() {
        onStyleApply?.invoke(this)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) toolbar?.editText = this
    }

    /** The text as HTML ("" when empty); setting it replaces the text without a change report. */
    var html: String
        get() {
            val text = text
            if (text.isNullOrEmpty()) return ""
            // Each line becomes its own paragraph, and trim drops the whitespace toHtml leaves at
            // the end, so an unchanged text gives the same string each time.
            return Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim()
        }
        set(value) {
            filling = true
            try {
                // fromHtml ends paragraphs with newlines, and trimEnd strips them so a load adds
                // no blank lines at the end. The finally clears filling even if setText throws.
                setText(if (value.isEmpty()) "" else Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY).trimEnd())
            } finally {
                filling = false
            }
        }

}
