package com.zenderia.app.gif

internal class ProgressUpdateAction (val host: GifPreviewController, val step: Int, val total: Int) {
	fun run() {
		// step is zero-based, so step 4 of 10 gives alpha 0.5 and the last step gives 1.0.
		host.setPreviewAlpha((step + 1.0f) / total)
	}
}
