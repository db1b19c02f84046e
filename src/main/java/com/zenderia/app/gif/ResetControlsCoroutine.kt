/*
 * Hides the seek fragment's loading view and re-enables its start and end buttons.
 */
package com.zenderia.app.gif

import android.view.View

internal class ResetControlsCoroutine(private val fragment: GifVideoSeekFragment) {
    fun run() {
        fragment.ui.loadingView?.visibility = View.GONE
        fragment.ui.startButton?.isEnabled = true
        fragment.ui.endButton?.isEnabled = true
    }
}
