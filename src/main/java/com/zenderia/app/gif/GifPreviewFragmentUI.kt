/*
 * Builds the GIF preview screen in code for a GifPreviewFragment and keeps its views in nullable
 * fields that the fragment reads. A black vertical column holds the title, the image, the info
 * line and a white 50 dp row with the check box and the optimize button. The image takes all spare
 * height, and a hidden progress bar sits centered over the whole screen. The check box and the
 * button forward to CheckedChangeHandler2 and OwnerRefresher with the fragment's context. release
 * undoes all of this once the views are no longer used.
 */
package com.zenderia.app.gif

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.base.ReleasableItem
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * The preview of a made GIF: the upload limit, the GIF playing, its size and dimensions, a check to show the
 * optimized copy instead of the original, the optimize button, and a progress bar over all while it works.
 */
class GifPreviewFragmentUI : ReleasableItem<GifPreviewFragment> {
    var titleText: TextView? = null
    var videoView: ImageView? = null
    var infoText: TextView? = null
    var progressContainer: CheckBox? = null
    var optimizeButton: Button? = null
    var progressView: View? = null

    override fun createView(ui: AnkoContext<GifPreviewFragment>): View {
        val context = ui.ctx
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.BLACK)
        }
        titleText = TextView(context).apply { setTextColor(Color.WHITE); gravity = Gravity.CENTER }
        content.addView(titleText, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        videoView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        // Height 0 with weight 1 gives the image whatever height the text lines and the row leave.
        content.addView(videoView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        infoText = TextView(context).apply { setTextColor(Color.WHITE); gravity = Gravity.CENTER }
        content.addView(infoText, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER; setBackgroundColor(Color.WHITE) }
        progressContainer = CheckBox(context).apply {
            setText(R.string.gif_preview_optimized)
            // The box starts disabled, and this class never enables it.
            isEnabled = false
            // The handler gets the AnkoContext and this UI, and is given the box and the new
            // checked state.
            onCheckedChange { _, checked -> CheckedChangeHandler2(ui, this@GifPreviewFragmentUI).createCheckedChange(this, null, checked) }
        }
        row.addView(progressContainer)
        optimizeButton = Button(context).apply {
            setText(R.string.gif_optimize)
            onClick { OwnerRefresher(ui, this@GifPreviewFragmentUI).invoke(it) }
        }
        row.addView(optimizeButton)
        content.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.dip(50)))

        val root = FrameLayout(context)
        root.addView(content, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Added after the content so it draws on top, and it starts hidden.
        progressView = ProgressBar(context).apply { visibility = View.GONE }
        root.addView(progressView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Attaches root to the AnkoContext as its view; the same view is returned to the caller.
        ui.addView(root, null)
        return root
    }

    override fun release() {
        // Listeners are removed first so that later events no longer reach the fragment through
        // them; clearing the drawable makes the view let go of the playing GIF before the
        // references are dropped.
        progressContainer?.setOnCheckedChangeListener(null)
        optimizeButton?.setOnClickListener(null)
        videoView?.setImageDrawable(null)
        titleText = null
        videoView = null
        infoText = null
        progressContainer = null
        optimizeButton = null
        progressView = null
    }
}
