/*
 * Hides the preview by setting its alpha to zero and shows the progress container.
 */
package com.zenderia.app.gif

import android.view.View

internal class FadeInPreviewAction (val host: GifPreviewController) {
	fun run() {
		host.setPreviewAlpha(0.0f)
		host.gifOptionsUi().progressContainer()?.visibility = View.VISIBLE
	}
}
