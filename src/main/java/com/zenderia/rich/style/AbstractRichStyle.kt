/*
 * Base for rich-text styles that set spans of type E. It finds E's class by reflection at
 * construction, holds the toolbar and image view weakly, and reaches the edit text through the
 * toolbar, so every getter returns null once these are collected.
 */
package com.zenderia.rich.style

import android.text.Editable
import android.widget.ImageView
import com.zenderia.rich.RichEditText
import com.zenderia.rich.RichToolbar
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

abstract class AbstractRichStyle<E>(toolbar: RichToolbar, imageView: ImageView) : RichStyle {
    protected var clazzE: Class<E>
    private val refToolbar: WeakReference<RichToolbar>
    private val refImageView: WeakReference<ImageView>

    init {
        // Parse the span type E from the subclass's generic superclass
        this.clazzE = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<E>
        this.refToolbar = WeakReference(toolbar)
        this.refImageView = WeakReference(imageView)
    }

    override fun getToolbar(): RichToolbar? {
        return this.refToolbar.get()
    }

    /**
     * Get rich edit text.
     */
    override fun getEditText(): RichEditText? {
        return getToolbar()?.editText
    }

    override fun onStyleApplied() {
        getEditText()?.notifyStyleApplied()
    }

    override fun getImageView(): ImageView? {
        return this.refImageView.get()
    }

    /**
     * Apply span between start and end into editable
     */
    protected fun applySpan(editable: Editable, span: E, start: Int, end: Int, flags: Int) {
        // Zero-length ranges are still set, while a reversed range such as start 5, end 3 is
        // silently skipped.
        if (end >= start)
            editable.setSpan(span, start, end, flags)
    }

    companion object {
        // For setSpan
        const val spanFlagPrimary = 18

        const val spanFlagSecondary = 17

        const val spanFlagTertiary = 34
    }
}
