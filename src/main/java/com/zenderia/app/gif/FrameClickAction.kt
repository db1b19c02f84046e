/*
 * Forwards a frame click to the adapter's onFrameClick with the holder's adapter position, and
 * does nothing if the view or holder is missing.
 */
package com.zenderia.app.gif

import android.view.View
import org.jetbrains.anko.AnkoContext

internal class FrameClickAction (
	val view: View?,
	val ui: AnkoContext<GifFrameAdapter>,
	val previewHost: GifImageItem
) {
	fun run() {
		val v = view ?: return
		val viewHolder = previewHost.findHolder() ?: return
		ui.owner.onFrameClick(v, viewHolder.adapterPosition)
	}
}
