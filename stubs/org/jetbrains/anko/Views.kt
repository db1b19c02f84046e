// Stands in for Anko (org.jetbrains.anko, anko-sdk27 and anko-commons view factories and layouts):
// the factories that code-built UIs create their views with. Anko is not served on Maven Central.
package org.jetbrains.anko

import android.content.Context
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

open class _FrameLayout(ctx: Context) : FrameLayout(ctx)
/**
 * Anko's _FrameLayout, _LinearLayout and _HorizontalScrollView also declare lparams helpers for
 * their children, but these stubs declare none.
 */
open class _LinearLayout(ctx: Context) : LinearLayout(ctx)
open class _HorizontalScrollView(ctx: Context) : HorizontalScrollView(ctx)

object `$$Anko$Factories$Sdk27View` {
    val IMAGE_VIEW = { ctx: Context -> ImageView(ctx) }
    val PROGRESS_BAR = { ctx: Context -> ProgressBar(ctx) }
    val TEXT_VIEW = { ctx: Context -> TextView(ctx) }
}

object `$$Anko$Factories$Sdk27ViewGroup` {
    val FRAME_LAYOUT = { ctx: Context -> _FrameLayout(ctx) }
    val HORIZONTAL_SCROLL_VIEW = { ctx: Context -> _HorizontalScrollView(ctx) }
    val LINEAR_LAYOUT = { ctx: Context -> _LinearLayout(ctx) }
}

object `$$Anko$Factories$CustomViews` {
    val VERTICAL_LAYOUT_FACTORY = { ctx: Context -> _LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL } }
}
