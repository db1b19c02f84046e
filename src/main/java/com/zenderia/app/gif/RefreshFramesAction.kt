/*
 * Hands the current maker and cached flag to the frame list's adapter, then hides the progress
 * container.
 */
package com.zenderia.app.gif

import android.view.View

internal class RefreshFramesAction (val host: GifPreviewController) {
	fun run() {
		host.gifOptionsUi().frameList()?.let { view ->
			val adapter = view.adapter as GifFrameAdapter?
			if (adapter != null) {
				// The adapter is updated only if a maker exists; the progress container is hidden
				// either way.
				host.makerOrNull()?.let {
					adapter.setCache(host.isCached(), it)
				}
			}
		}

		host.gifOptionsUi().progressContainer()?.visibility = View.GONE
	}
}
