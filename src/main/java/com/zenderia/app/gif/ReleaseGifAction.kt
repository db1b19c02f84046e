/*
 * Stops the current GIF drawable, sets it on the preview image, then clears the stored drawable
 * and jobs.
 */
package com.zenderia.app.gif

internal class ReleaseGifAction (val host: GifPreviewController) {
	fun run() {
		host.gifDrawable()?.let {
			it.addAnimationListener(host.animationListener())
			it.stop()
		}
		host.gifOptionsUi().previewImage()?.setImageDrawable(host.gifDrawable())

		host.clearGifDrawable()
		host.clearJobs()
	}
}
