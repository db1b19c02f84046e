/*
 * Builds one square frame cell in code and keeps references to its ImageView and its ViewHolder
 * until release drops them. The adapter calls createView(context, adapter), which builds the view
 * and a ViewHolder that points back to this item. Code that holds the holder can therefore reach
 * the picture through frameUi().image().
 */
package com.zenderia.app.gif

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.base.ReleasableItem
import kotlinx.coroutines.Job
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip

/** One frame of the frame strip: its picture, a tap selects or drops the frame (GifFrameAdapter.onFrameClick). */
class GifImageItem : ReleasableItem<GifFrameAdapter> {
    private var image: ImageView? = null
    private var holder: ViewHolder? = null

    fun image() = image

    fun findHolder() = holder

    fun createView(context: Context, adapter: GifFrameAdapter): ViewHolder {
        val view = createView(AnkoContext.create(context, adapter))
        return ViewHolder(view, this).also { holder = it }
    }

    override fun createView(ui: AnkoContext<GifFrameAdapter>): View {
        val context = ui.ctx
        val picture = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        image = picture
        return FrameLayout(context).apply {
            // The cell is a 58 dp square with 1 dp of side padding, and the picture fills it
            // center-cropped.
            val size = context.dip(58)
            layoutParams = RecyclerView.LayoutParams(size, size)
            setPadding(context.dip(1), 0, context.dip(1), 0)
            addView(picture, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // The click hands the tapped view, the adapter's AnkoContext and this item to
            // FrameClickAction.
            setOnClickListener { FrameClickAction(it, ui, this@GifImageItem).run() }
        }
    }

    /**
     * After release, image() and findHolder() return null, so callers must check them.
     */
    override fun release() {
        image = null
        holder = null
    }

    class ViewHolder(view: View, private val ui: GifImageItem) : RecyclerView.ViewHolder(view) {
        var job: Job? = null

        fun frameUi() = ui
    }
}
