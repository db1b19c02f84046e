/*
 * Registers a listener that runs the action on every attach and ignores detaches; nothing here
 * removes it, so the action fires for each attach while the view lives.
 */
package com.zenderia.app.util

import android.view.View

/**
 * Runs an action each time a view is attached to a window (e.g. a recycled list row coming back).
 */
object ViewAttachHelper {
    @JvmStatic
    fun onAttach(view: View, action: () -> Unit) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = action()

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
